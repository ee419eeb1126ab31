package androidx.browser.trusted;

import android.app.Notification;
import android.content.Context;

/**
 * Static notification forwarders: one creates a builder bound to a channel id, and the other sets
 * the channel on an existing builder.
 */
public final class e {
    public static Notification.Builder a(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void c(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }
}
