// Stand-in for AgentWeb 4.x (com.just.agentweb): no registry serves AgentWeb in a version whose API the app uses.
// The web view client the app hands to AgentWeb; links load in the same WebView unless the app's override says otherwise.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
