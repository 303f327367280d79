/*
 * Stand-in for the mediation SDK's request timeout task, which is not shipped with this project.
 */
package bazinga.emoticoncn.adp;

import java.util.TimerTask;

final class TimeOutTask extends TimerTask {

    private final EmoticoncnAdapter adapter;

    TimeOutTask(EmoticoncnAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.requestTimeOut();
    }
}
