/*
 * Rotates a view 180 degrees about the Y or X axis through a pivot over 800 ms, pushing it deepest
 * away from the camera at the midpoint. Past halfway the angle shifts by a further 180 degrees, so
 * the view faces the camera instead of showing mirrored. An optional FlipListener receives each
 * frame's interpolated time before the matrix is built. initialize creates the Camera, so it has
 * to run before any frame is applied.
 */
package bazinga.emoticoncn.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Flip3DAnimation extends Animation {

    private Camera camera;

    private final float centerX;
    private final float centerY;

    private final boolean reverse;
    private boolean rotateY = true;
    private FlipListener listener;

    /**
     * centerX and centerY are the pivot's x and y. rotateY true flips around Y, false around X.
     * The duration is fixed at 800 ms.
     */
    public Flip3DAnimation(float centerX, float centerY, boolean reverse,
                           boolean rotateY) {
        this.rotateY = rotateY;
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
        setDuration(800L);
    }

    public void setListener(FlipListener listener) {
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.onProgress(interpolatedTime);
        }
        // Worked example with reverse false: t = 0.25 gives -45; t = 0.75 gives -135, then -315
        // below, the same as +45.
        float r = 0.0F + (reverse ? 180.0F : -180.0F) * interpolatedTime, depth = 0.0F;
        boolean finalAngle = interpolatedTime > 0.5F;
        if (finalAngle) {
            r -= 180.0F;
        }
        // depth is 0 at both ends and peaks at 155 when t = 0.5, since (0.5 - 0) * 310 / 2 ...
        // precisely (0.5 - |0.5 - 0.5|) * 310 = 155.
        depth = (0.5F - Math.abs(interpolatedTime - 0.5F)) * 310.0F;
        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0.0F, 0.0F, depth);
        if (rotateY) {
            camera.rotateY(r);
        } else {
            camera.rotateX(r);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting by the pivot before and back after makes the rotation turn about (centerX,
        // centerY) rather than the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Calling applyTransformation before this would find camera null.
        camera = new Camera();
    }
}
