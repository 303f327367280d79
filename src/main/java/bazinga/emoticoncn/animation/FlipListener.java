package bazinga.emoticoncn.animation;

/**
 * Receives each frame's interpolated time before that frame's rotation is computed.
 */
public interface FlipListener {
	/**
	 * triggered when flip ongoing
	 * 
	 * @param interpolatedTime
	 */
	void onProgress(float interpolatedTime);
}
