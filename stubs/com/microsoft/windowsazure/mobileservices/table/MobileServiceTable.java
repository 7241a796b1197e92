// Stand-in for the Azure Mobile Apps client SDK's table, kept in memory in place of the cloud
// backend. Only the members that DiceHelper calls.
package com.microsoft.windowsazure.mobileservices.table;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

public class MobileServiceTable<E> {

    private final Gson gson = new Gson();
    private final String name;
    private final Class<E> clazz;
    private final List<JsonObject> rows;

    public MobileServiceTable(String name, Class<E> clazz, List<JsonObject> rows) {
        this.name = name;
        this.clazz = clazz;
        this.rows = rows;
    }

    /**
     * Stores the item as a JSON row with a new id, logged under the table's name, and hands a new
     * object read from that row, or the exception, to the callback on the main thread.
     */
    public void insert(E item, final TableOperationCallback<E> callback) {
        E inserted = null;
        Exception error = null;
        try {
            JsonObject row = gson.toJsonTree(item).getAsJsonObject();
            row.addProperty("id", UUID.randomUUID().toString());
            rows.add(row);
            // Logging each row under the table name happens only in this stub, and DiceHelperTest
            // reads saved rows from that log.
            Log.i(name, row.toString());
            inserted = gson.fromJson(row, clazz);
        } catch (RuntimeException e) {
            error = e;
        }
        final E entity = inserted;
        final Exception exception = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The response is always null here, where the SDK passes the HTTP response.
                callback.onCompleted(entity, exception, null);
            }
        });
    }
}
