// Stand-in for AgentWeb 4.x (com.just.agentweb): no registry serves AgentWeb in a version whose API the app uses.
// Hands JavaScript interface objects to AgentWeb's WebView.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
