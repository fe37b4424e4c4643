package com.example.zncaipu.model.sendMessage;

import com.example.zncaipu.model.PanelBean;

/**
 * Wraps one PanelBean under the field name panel; it stays null until setPanel is called.
 */
public class CodeSwitchMoodel {

    private PanelBean panel;

    public PanelBean getPanel() {
        return panel;
    }

    public void setPanel(PanelBean panel) {
        this.panel = panel;
    }
}
