/*
 * Declares a decode operation that turns a String into a byte array and may fail with
 * CodecException. It also declares three shared constant instances, each built with 26.
 */
package codec;

import navigation.NavigationEntry;

import events.AppEventsLoggerCore;

import com.huawei.wisesecurity.kfs.exception.CodecException;

import listing.ListingTracker;

public interface Decoder {
    NavigationEntry NAVIGATION_ENTRY_DECODER = new NavigationEntry(26);
    AppEventsLoggerCore EVENTS_LOGGER_DECODER = new AppEventsLoggerCore(26);
    ListingTracker LISTING_TRACKER_DECODER = new ListingTracker(26);

    byte[] decode(String input) throws CodecException;
}
