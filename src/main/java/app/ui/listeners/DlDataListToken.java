/*
 * Captures List<? extends DlData> as a runtime type for Gson deserialization.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.wangjie.qkjielv.db.data.DlData;

import java.util.List;

public final class DlDataListToken extends TypeToken<List<? extends DlData>> {
}
