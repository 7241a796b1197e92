// Stand-in for the Azure Mobile Apps client SDK's insert callback.
package com.microsoft.windowsazure.mobileservices.table;

import com.microsoft.windowsazure.mobileservices.http.ServiceFilterResponse;

public interface TableOperationCallback<E> {

    void onCompleted(E entity, Exception exception, ServiceFilterResponse response);
}
