/*
 * Declares an encode operation from a byte array to a String. It also declares four shared
 * constant instances, built with 26 or 27.
 */
package codec;

import app.core2.CoreHelper;

import navigation.NavigationEntry;

import events.AppEventsLoggerCore;

import listing.ListingTracker;

public interface Encoder {
    CoreHelper CORE_HELPER_ENCODER = new CoreHelper(26);
    NavigationEntry NAVIGATION_ENTRY_ENCODER = new NavigationEntry(27);
    AppEventsLoggerCore EVENTS_LOGGER_ENCODER = new AppEventsLoggerCore(27);
    ListingTracker LISTING_TRACKER_ENCODER = new ListingTracker(27);

    String encode(byte[] data);
}
