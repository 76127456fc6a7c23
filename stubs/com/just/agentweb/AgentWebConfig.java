// Stand-in for AgentWeb 4.x (com.just.agentweb): no registry serves AgentWeb in a version whose API the app uses.
// Global AgentWeb settings the app sets.
package com.just.agentweb;

public class AgentWebConfig {
    public static boolean DEBUG = false;
}
