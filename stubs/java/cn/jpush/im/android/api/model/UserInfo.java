// Stand-in for JMessage: a user's profile as this in-memory IM keeps it.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

/**
 * Instances handed out by JMessageClient are copies; changes reach the stored profile only through
 * JMessageClient.updateMyInfo / updateUserAvatar. The constructor, copy, setAvatar and update are
 * stand-in internals used by JMessageClient.
 */
public class UserInfo {
    public enum Field {
        nickname,
        signature,
        extras,
        all
    }

    private final String userName;
    private String nickname;
    private String signature;
    private String avatar;
    private final Map<String, String> extras = new HashMap<>();

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public synchronized UserInfo copy() {
        UserInfo copy = new UserInfo(userName);
        copy.update(Field.all, this);
        copy.avatar = avatar;
        return copy;
    }

    public synchronized void update(Field field, UserInfo from) {
        if (field == Field.nickname || field == Field.all) {
            nickname = from.getNickname();
        }
        if (field == Field.signature || field == Field.all) {
            signature = from.getSignature();
        }
        if (field == Field.extras || field == Field.all) {
            Map<String, String> fromExtras = from.getExtras();
            extras.clear();
            extras.putAll(fromExtras);
        }
    }

    public synchronized void setAvatar(String avatarPath) {
        avatar = avatarPath;
    }

    public String getUserName() {
        return userName;
    }

    /** No app key is configured in this process. */
    public String getAppKey() {
        return null;
    }

    public synchronized String getNickname() {
        return nickname;
    }

    public synchronized void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public synchronized String getSignature() {
        return signature;
    }

    public synchronized void setSignature(String signature) {
        this.signature = signature;
    }

    public synchronized Map<String, String> getExtras() {
        return new HashMap<>(extras);
    }

    public synchronized void setUserExtras(String key, String value) {
        extras.put(key, value);
    }

    /** The local path of the avatar file, or null when none was set. */
    public synchronized String getAvatar() {
        return avatar;
    }

    /** Answers on the main thread with the decoded avatar file, or an error when there is none. */
    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        String path = getAvatar();
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bitmap != null) {
                callback.gotResult(0, "Success", bitmap);
            } else {
                callback.gotResult(1, "avatar not found", null);
            }
        });
    }
}
