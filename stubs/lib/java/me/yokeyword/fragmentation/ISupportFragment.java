/* Stand-in for Fragmentation (me.yokeyword.fragmentation): a small replacement written for this app; not the library's code. */
package me.yokeyword.fragmentation;

/**
 * Marks the fragments that SupportActivity loads, shows and finds.
 */
public interface ISupportFragment {

    /**
     * Called each time the fragment becomes visible to the user.
     */
    void onSupportVisible();

    /**
     * Called each time the fragment stops being visible to the user.
     */
    void onSupportInvisible();
}
