/*
 * Stand-in for the mediation SDK's stale-ad timer task, which is not shipped with this project.
 */
package bazinga.emoticoncn.adp;

import java.util.TimerTask;

final class StaleDatedTask extends TimerTask {

    private final EmoticoncnAdapter adapter;

    StaleDatedTask(EmoticoncnAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.onStaleDatedTimeOut();
    }
}
