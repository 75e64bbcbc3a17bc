// Stand-in for the Insider SDK's event builder (not served here): build() sends nothing.
package com.useinsider.insider;

public class InsiderEvent {
    private final String name;

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        return this;
    }

    public void build() {
    }
}
