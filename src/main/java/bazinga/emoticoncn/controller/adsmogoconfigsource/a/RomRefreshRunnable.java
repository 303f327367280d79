/*
 * Runnable that, when run, calls refreshConfig on the given RomConfigSource's fallback source. The
 * field is read at run time, so a fallback cleared meanwhile is skipped.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource.a;

import bazinga.emoticoncn.util.L;

final class RomRefreshRunnable implements Runnable {

    private RomConfigSource romSource;

    public RomRefreshRunnable(RomConfigSource outer, String timestamp,
            RomConfigSource source) {
        this.romSource = source;
    }

    @Override
    public void run() {
        L.i("AdsMOGO SDK", "Runnable call service");
        if (romSource.fallbackSource != null) {
            romSource.fallbackSource.refreshConfig();
        }
    }

}
