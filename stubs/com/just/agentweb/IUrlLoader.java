// Stand-in for AgentWeb 4.x (com.just.agentweb): no registry serves AgentWeb in a version whose API the app uses.
// Loads pages into AgentWeb's WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();

    void loadData(String data, String mimeType, String encoding);
}
