/*
 * Timer task that ends the splash service window by clearing splashServiceInTime, then cancels the
 * owning source's timer so its thread stops.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource.a;

import bazinga.emoticoncn.util.EmoticoncnUtil;

import java.util.TimerTask;

final class RomTimeoutTask extends TimerTask {
    private RomConfigSource romSource;
    RomTimeoutTask(RomConfigSource romSource) {
        this.romSource = romSource;
    }

    @Override
    public void run() {
        EmoticoncnUtil.splashServiceInTime = false;
        romSource.timer.cancel();
    }
}
