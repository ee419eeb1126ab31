/*
 * One class implements several unrelated callback interfaces. The constructor's kind picks the
 * branch in apply and fromBundle, while the other methods ignore it. The JSON parser reads one
 * object into a binary-image record and tracks the required fields in a bit mask, so the error can
 * name every field that is missing.
 */
package androidx.browser.trusted;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;

import com.lorrafen.wrappers.EasyUtils;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Clock;
import com.google.firebase.datatransport.TransportRegistrar;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.util.fi.Function;

import java.io.IOException;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import json.JsonObjectParser;

import report.BinaryImage;
import report.TextEncoding;

public final class h implements ActivityResultCallback, JsonObjectParser, Bundleable.Creator, ComponentFactory, Function, com.google.common.base.Function {
    /**
     * Only apply (3 versus anything else) and fromBundle (4 versus anything else) read this.
     */
    public final int a;

    public h(int kind) {
        this.a = kind;
    }

    /**
     * A null second string is appended as the text null, so b("a", null) gives "anull"; a null
     * first string makes the StringBuilder constructor throw.
     */
    public static String b(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * A null part becomes the text null, so d("x", null, "y", "z") gives "xnullyz".
     */
    public static String d(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    // Reads a binary image entry; baseAddress, size and name are required.
    @Override // json.JsonObjectParser
    public final Object a(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String uuid = null;
        String name = null;
        // Value 1 marks baseAddress as seen and value 2 marks size, so 3 means both arrived. A
        // missing number would otherwise look like a real 0.
        byte found = 0;
        long size = 0;
        long baseAddress = 0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            switch (nextName) {
                case "size":
                    size = jsonReader.nextLong();
                    found = (byte) (found | 2);
                    continue;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    found = (byte) (found | 1);
                    continue;
                case "uuid":
                    // Optional field: the Base64 text is decoded without line wrapping and then
                    // read in TextEncoding.charset. If the key is absent, the uuid stays null.
                    uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), TextEncoding.charset);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        if (found == 3 && name != null) {
            return new BinaryImage(name, uuid, baseAddress, size);
        }
        // Lists each missing field with a leading space; with only name present the list is "
        // baseAddress size".
        StringBuilder sb = new StringBuilder();
        if ((found & 1) == 0) {
            sb.append(" baseAddress");
        }
        if ((found & 2) == 0) {
            sb.append(" size");
        }
        if (name == null) {
            sb.append(" name");
        }
        throw new IllegalStateException(android.support.v4.media.f.e("Missing required properties:", sb));
    }

    @Override
    public final Object apply(Object input) {
        switch (this.a) {
            case 3:
                return new DefaultAnalyticsCollector((Clock) input);
            default:
                return Report.a((Param) input);
        }
    }

    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.a) {
            case 4:
                return Tracks.CREATOR.fromBundle(bundle);
            default:
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        EasyUtils.handleActivityResult((Boolean) result);
    }
}
