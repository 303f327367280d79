/*
 * Stand-in for the mediation SDK's task scheduler, which is not shipped with this project. The
 * tasks of one scheduler run one after another on its own background thread.
 */
package bazinga.emoticoncn.util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

    // A daemon thread, so a scheduler that is never shut down does not keep the process alive.
    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1,
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "TaskScheduler");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        executor.schedule(task, delay, unit);
    }
}
