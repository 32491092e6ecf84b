// Stand-in for the ads SDK's initialization listener (not rebuilt).
package com.google.android.gms.ads.initialization;

/**
 * Declares no method, unlike the SDK's listener, which has onInitializationComplete.
 */
public interface OnInitializationCompleteListener {
}
