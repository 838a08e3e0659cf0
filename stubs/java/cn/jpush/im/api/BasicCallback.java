// Stand-in for JMessage: result callback; code 0 with "Success" on success, non-zero with a message on failure.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
