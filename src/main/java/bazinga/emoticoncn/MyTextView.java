package bazinga.emoticoncn;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The floating button BootReceiver.UpdateService adds to the WindowManager. Dragging it moves it;
 * a tap, a touch that moves less than the touch slop, opens MainActivity.
 */
public class MyTextView extends TextView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean moved;

    public MyTextView(Context context) {
        super(context);
        setText("^_^");
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.floatbutton);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    // The window's gravity is top left, so x and y are its offsets from there.
                    params.x = startX + dx;
                    params.y = startY + dy;
                    ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                            .updateViewLayout(this, params);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Intent intent = new Intent(getContext(), MainActivity.class);
        // The view lives in a service's window, outside any task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        return true;
    }
}
