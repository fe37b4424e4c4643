/* Stand-in for AgentWeb (com.just.agentweb): a small replacement written for this app; not the library's code. */
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /**
     * Loads the url (nothing when it is null).
     */
    public AgentWeb go(String url) {
        if (url != null) {
            agentWeb.getWebView().loadUrl(url);
        }
        return agentWeb;
    }
}
