package utils;

/**
 * Device turns, as a listener hears them.
 */
public class RotateSensorUtil {

    public interface RotateCallBack {
        void rotateCallBack(int fromDegree, int toDegree);
    }
}
