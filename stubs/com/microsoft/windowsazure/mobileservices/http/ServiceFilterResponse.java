// Stand-in for the Azure Mobile Apps client SDK's HTTP response; the in-memory tables send none.
package com.microsoft.windowsazure.mobileservices.http;

/**
 * Declares nothing here, while the SDK interface exposes status and content.
 */
public interface ServiceFilterResponse {
}
