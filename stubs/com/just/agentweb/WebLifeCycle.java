// Stand-in for AgentWeb 4.x (com.just.agentweb): no registry serves AgentWeb in a version whose API the app uses.
// Passes the host's lifecycle to AgentWeb's WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
