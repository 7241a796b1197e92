// Stand-in for the Azure Mobile Apps client SDK, which no registry here serves, and for the cloud
// backend behind it: tables are kept in memory. Only the members that DiceHelper calls.
package com.microsoft.windowsazure.mobileservices;

import android.content.Context;

import com.google.gson.JsonObject;
import com.microsoft.windowsazure.mobileservices.table.MobileServiceTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileServiceClient {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /**
     * Both arguments are ignored here, while the real client sends its table requests to that URL.
     */
    public MobileServiceClient(String appUrl, Context context) {
    }

    /** The table is named after the class, and its rows stay with this client. */
    public <E> MobileServiceTable<E> getTable(Class<E> clazz) {
        String name = clazz.getSimpleName();
        if (!tables.containsKey(name)) {
            tables.put(name, new ArrayList<JsonObject>());
        }
        return new MobileServiceTable<E>(name, clazz, tables.get(name));
    }
}
