/*
 * Builds objects of thirty different Parcelable types from a Parcel. The int kind is fixed when
 * the creator is made, and it picks both the object createFromParcel returns and the array type
 * newArray makes. Kinds 0 through 28 each name one type, and any other value falls to
 * UserAttribute, so both switches must keep the same kind-to-type mapping. Kinds 1 and 4 read one
 * bare int or string and look the value up. Every other kind reads a bounded object whose fields
 * each start with a header int: its low 16 bits give the field id, known ids go to ParcelReader,
 * and unknown ids are skipped. A few locals declared before the switch serve as the default values
 * for several kinds.
 */
package parcel;

import android.app.PendingIntent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import analytics.AnalyticsEvent;
import analytics.BundleParams;
import analytics.ConditionalAttribute;
import analytics.EventParams;
import analytics.UserAttribute;
import analytics.ValueRecord;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import location.BatchConfig;
import location.FenceRequest;
import location.LocationStatusEntry;
import location.RemovalRequest;
import location.RequestBatch;
import location.SegmentEvent;
import location.SegmentEventList;
import location.StateFlags;
import location.StatusResult;
import location.TransitionEntry;
import location.TransitionRequest;
import location.UpdateOptions;

import safeparcel.ParcelReader;

import u2f.ChannelType;
import u2f.ChannelValue;
import u2f.KeyHandleInfo;
import u2f.U2fRegisterRequest;
import u2f.U2fRegisteredKey;
import u2f.U2fVersion;
import u2f.UnsupportedChannelTypeException;
import u2f.UnsupportedVersionException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable creator shared by several types; {@code kind} selects which type is read and which array is made.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Stores the selector without checking its range. A negative value or a value above 28 is not
     * rejected; both methods then take their default branch and work with UserAttribute. For
     * example, new TypedParcelCreator(42) reads and allocates UserAttribute.
     */
    public TypedParcelCreator(int value) {
        this.kind = value;
    }
    /**
     * Read by both newArray and createFromParcel on each call, and never reassigned. One creator
     * therefore handles exactly one type for its whole life, and the two methods agree as long as
     * their case labels match.
     */
    public final int kind;

    /**
     * Returns a new array of the element type that createFromParcel produces for the same kind,
     * with i slots that are all null. For example, kind 11 gives a LocationRequest[i], and kind 42
     * gives a UserAttribute[i]. A negative i makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new StringParcel[i];
            case 1:
                return new ChannelType[i];
            case 2:
                return new ChannelValue[i];
            case 3:
                return new KeyHandleInfo[i];
            case 4:
                return new U2fVersion[i];
            case 5:
                return new U2fRegisterRequest[i];
            case 6:
                return new RegisterRequestParams[i];
            case 7:
                return new U2fRegisteredKey[i];
            case 8:
                return new SignRequestParams[i];
            case 9:
                return new FenceRequest[i];
            case 10:
                return new LocationAvailability[i];
            case 11:
                return new LocationRequest[i];
            case 12:
                return new LocationResult[i];
            case 13:
                return new BatchConfig[i];
            case 14:
                return new RequestBatch[i];
            case 15:
                return new StatusResult[i];
            case 16:
                return new StateFlags[i];
            case 17:
                return new LocationStatusEntry[i];
            case 18:
                return new RemovalRequest[i];
            case 19:
                return new SegmentEventList[i];
            case 20:
                return new SegmentEvent[i];
            case 21:
                return new TransitionEntry[i];
            case 22:
                return new TransitionRequest[i];
            case 23:
                return new UpdateOptions[i];
            case 24:
                return new ConditionalAttribute[i];
            case 25:
                return new BundleParams[i];
            case 26:
                return new EventParams[i];
            case 27:
                return new AnalyticsEvent[i];
            case 28:
                return new ValueRecord[i];
            // Any kind not listed above lands here, including negative kinds, which matches the
            // default branch of createFromParcel.
            default:
                return new UserAttribute[i];
        }
    }

    /**
     * Reads exactly one object of the selected kind, starting at the parcel's current position and
     * leaving the position after that object. For the bounded kinds, each field is assigned as it
     * is met, so a field id that appears twice keeps its last value. A field that never appears
     * keeps the default its local started with.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These locals are shared defaults for several kinds, and each call runs only one case.
        // longValue starts at 0 for kinds 10, 11, 27 and 28. text starts as the empty string for
        // kinds 9 and 18. intValue starts at 0 for kinds 2, 3, 5, 9, 19, 20 and 21.
        long longValue = 0L;
        String text = "";
        int intValue = 0;
        // firstCode and secondCode are the defaults of 1 used by kinds 10 and 17 when their fields
        // 1 or 2 are absent.
        int firstCode = 1;
        int secondCode = 1;
        // Only kind 10 reads this value. If its field 4 is missing, the result gets 1000.
        int levelCode = 1000;

        switch (kind) {
            case 0: {
                // validateObjectHeader returns the position where this object's fields stop. The
                // loop compares it with dataPosition, so it bounds every field read below.
                int end = ParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as an unsigned field id.
                    // The whole header is still passed to the reader, which takes what it needs
                    // from it. Only id 2 is kept. If it is absent, StringParcel is built with
                    // null; if it appears twice, the later string wins.
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.createString(header, parcel);
                    }
                }
                // Reached once the loop has stopped, when dataPosition is at or beyond end. It is
                // given the same bound the loop used.
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringParcel(value);
            }

            // This kind has no object header. It reads one raw int and hands it to
            // ChannelValue.channelTypeOf, and the parcel position moves by just that int.
            case 1:
                try {
                    return ChannelValue.channelTypeOf(parcel.readInt());
                } catch (UnsupportedChannelTypeException e) {
                    // createFromParcel from Parcelable.Creator cannot declare checked exceptions.
                    // An unsupported channel code therefore surfaces to the caller as an unchecked
                    // RuntimeException with the original as its cause.
                    throw new RuntimeException(e);
                }

            // Field 2 is an int and fields 3 and 4 are strings. A parcel that holds only field 3
            // gives ChannelValue(0, thatString, null), because intValue keeps its shared default
            // of 0.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ChannelValue(intValue, firstString, secondString);
            }

            // Field 1 is an int, field 2 a byte array, field 3 a string, and field 4 a list. The
            // constructor receives them in id order, with 0 or null for any field that is absent.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                String version = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            version = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            // The list elements are built by Transport.CREATOR, so their layout is
                            // set by that creator rather than by this one.
                            transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new KeyHandleInfo(intValue, bytes, version, transports);
            }

            // Like kind 1, this kind has no object header. It reads one string with
            // Parcel.readString and parses it, and a parse failure is rethrown unchecked with the
            // original as the cause.
            case 4: {
                String value = parcel.readString();
                try {
                    return U2fVersion.parse(value);
                } catch (UnsupportedVersionException e) {
                    throw new RuntimeException(e);
                }
            }

            // Ids 1 to 4 map in order to the four constructor arguments: int, string, byte array,
            // string. intValue keeps its shared default of 0 when field 1 is absent.
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                byte[] bytes = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new U2fRegisterRequest(intValue, firstString, bytes, secondString);
            }

            // requestId and timeout are boxed Integer and Double, so an absent field stays null
            // rather than becoming 0. The two lists use different element creators: field 5 uses
            // U2fRegisterRequest and field 6 uses U2fRegisteredKey.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Integer requestId = null;
                Double timeout = null;
                Uri appUri = null;
                ArrayList requests = null;
                ArrayList registeredKeys = null;
                ChannelValue channelValue = null;
                String extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            // The nested object is read through the framework's Uri.CREATOR. Its
                            // bytes lie inside this object's bound, so the loop picks up again
                            // right after them.
                            appUri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            requests = ParcelReader.createTypedList(parcel, header, U2fRegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = ParcelReader.createTypedList(parcel, header, U2fRegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelValue = (ChannelValue) ParcelReader.createParcelable(parcel, header, ChannelValue.CREATOR);
                            break;
                        case 8:
                            extra = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegisterRequestParams(requestId, timeout, appUri, requests, registeredKeys, channelValue, extra);
            }

            // Field 2 is a nested KeyHandleInfo, built by that type's own CREATOR. Fields 3 and 4
            // are strings, and id 1 is not read.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                KeyHandleInfo keyHandle = null;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            keyHandle = (KeyHandleInfo) ParcelReader.createParcelable(parcel, header, KeyHandleInfo.CREATOR);
                            break;
                        case 3:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new U2fRegisteredKey(keyHandle, firstString, secondString);
            }

            // The ids follow the same layout as kind 6, except that field 5 is a raw byte array
            // here instead of a list of U2fRegisterRequest.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Integer requestId = null;
                Double timeout = null;
                Uri appUri = null;
                byte[] bytes = null;
                ArrayList registeredKeys = null;
                ChannelValue channelValue = null;
                String extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            appUri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 6:
                            registeredKeys = ParcelReader.createTypedList(parcel, header, U2fRegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelValue = (ChannelValue) ParcelReader.createParcelable(parcel, header, ChannelValue.CREATOR);
                            break;
                        case 8:
                            extra = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignRequestParams(requestId, timeout, appUri, bytes, registeredKeys, channelValue, extra);
            }

            // text starts as the shared empty string, so an absent field 3 reaches FenceRequest as
            // the empty string, while an absent field 4 reaches it as null. The field 1 elements
            // are built by zzbe.CREATOR.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList fences = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            fences = ParcelReader.createTypedList(parcel, header, zzbe.CREATOR);
                            break;
                        case 2:
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            text = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FenceRequest(fences, intValue, text, secondString);
            }

            // With no fields present, this yields firstCode 1, secondCode 1, longValue 0,
            // levelCode 1000 and entries null, all taken from the defaults before the switch.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                LocationStatusEntry[] entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            longValue = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            levelCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            // The elements of field 5 are built by LocationStatusEntry.CREATOR and
                            // returned as an array, not a list.
                            entries = (LocationStatusEntry[]) ParcelReader.readTypedArray(parcel, header, LocationStatusEntry.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The object is made with its no-argument constructor, and the values read are
                // then written straight into its fields. Any default that constructor sets is
                // replaced, including by the local defaults when a field was absent.
                LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.levelCode = levelCode;
                locationAvailability.firstCode = firstCode;
                locationAvailability.secondCode = secondCode;
                locationAvailability.longValue = longValue;
                locationAvailability.entries = entries;
                return locationAvailability;
            }

            // Each local starts at the value the result gets when its field is missing. For
            // example, a parcel that carries only field 1 = 100 yields priority 100, interval
            // 3600000, fastestInterval 600000, expiration Long.MAX_VALUE, maxUpdates
            // Integer.MAX_VALUE, displacement 0, maxWaitTime 0, and both flags false.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long interval = 3600000;
                long fastestInterval = 600000;
                boolean waitFlag = false;
                long expiration = Long.MAX_VALUE;
                boolean explicitFlag = false;
                int maxUpdates = Integer.MAX_VALUE;
                float displacement = 0.0f;
                int priority = 102;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            priority = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            interval = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            fastestInterval = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            explicitFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            expiration = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            maxUpdates = ParcelReader.readInt(header, parcel);
                            break;
                        case 7:
                            // There is no ParcelReader helper used for float here. The field is
                            // checked with the expected size of 4 bytes for its header, and then
                            // read raw from the parcel.
                            ParcelReader.ensureFieldSize(parcel, header, 4);
                            displacement = parcel.readFloat();
                            break;
                        case 8:
                            // Field 8 uses the shared longValue, which starts at 0, and is later
                            // stored as maxWaitTime.
                            longValue = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            waitFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.priority = priority;
                locationRequest.interval = interval;
                locationRequest.fastestInterval = fastestInterval;
                locationRequest.explicitFlag = explicitFlag;
                locationRequest.expiration = expiration;
                locationRequest.maxUpdates = maxUpdates;
                locationRequest.displacement = displacement;
                locationRequest.maxWaitTime = longValue;
                locationRequest.waitFlag = waitFlag;
                return locationRequest;
            }

            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // When field 1 is absent, the static LocationResult.NO_LOCATIONS is passed to the
                // constructor rather than null.
                List locations = LocationResult.NO_LOCATIONS;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The list is built with the framework's Location.CREATOR and replaces
                        // NO_LOCATIONS. If field 1 appears more than once, only the last list is
                        // kept.
                        locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationResult(locations);
            }

            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // All three strings start as the empty string, not null, so an absent field still
                // yields a non-null value. Ids 3 and 4 are not read and fall through to
                // skipUnknownField.
                String firstString = "";
                // This chained assignment gives all three strings the same empty starting value.
                // Each one is replaced only by its own field.
                String secondString = firstString;
                String thirdString = secondString;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            thirdString = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The argument order is not the field order: field 5 goes first, followed by
                // fields 1 and 2.
                return new BatchConfig(thirdString, firstString, secondString);
            }

            // Ids 1, 2, 3 and 5 are read, and id 4 is skipped. Field 1 holds LocationRequest items
            // built by LocationRequest.CREATOR, and field 5 holds one nested BatchConfig.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList requests = null;
                BatchConfig config = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            requests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            config = (BatchConfig) ParcelReader.createParcelable(parcel, header, BatchConfig.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RequestBatch(requests, firstFlag, secondFlag, config);
            }

            // Two nested objects: a Status built by its library CREATOR, and a StateFlags built by
            // its own CREATOR. Either one stays null when its field is absent.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Status status = null;
                StateFlags states = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            status = (Status) ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                            break;
                        case 2:
                            states = (StateFlags) ParcelReader.createParcelable(parcel, header, StateFlags.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StatusResult(status, states);
            }

            // Six boolean fields, ids 1 to 6, passed to the constructor in id order. Each one
            // defaults to false when absent.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            fourthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            fifthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            sixthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StateFlags(firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag);
            }

            // The two codes fall back to the shared default of 1, and the two longs fall back to
            // -1. For example, an empty object yields LocationStatusEntry(1, 1, -1, -1).
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long firstLong = -1;
                long secondLong = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            firstLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            secondLong = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationStatusEntry(firstCode, secondCode, firstLong, secondLong);
            }

            // Field 1 is a list of strings, field 2 a PendingIntent, and field 3 a string. The
            // string defaults to the shared empty text rather than null, while the other two
            // default to null.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList names = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            names = ParcelReader.createStringList(header, parcel);
                            break;
                        case 2:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            text = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RemovalRequest(names, pendingIntent, text);
            }

            // The constructor takes the int from field 2 before the list from field 1, which is
            // the reverse of the id order. The int defaults to 0 and the list to null.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            events = ParcelReader.createTypedList(parcel, header, SegmentEvent.CREATOR);
                            break;
                        case 2:
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SegmentEventList(intValue, events);
            }

            // Four int fields, ids 1 to 4, each defaulting to 0. The first one goes through the
            // shared intValue, and the constructor takes them in id order.
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            thirdInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            fourthInt = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SegmentEvent(intValue, secondInt, thirdInt, fourthInt);
            }

            // Two int fields, both defaulting to 0. Field 1 goes through the shared intValue.
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondInt = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TransitionEntry(intValue, secondInt);
            }

            // Field 1 holds TransitionEntry items, and field 3 holds ClientIdentity items from the
            // Play services library. Fields 2 and 4 are strings, and all four go to the
            // constructor in id order.
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList transitions = null;
                String firstString = null;
                String secondString = null;
                ArrayList identities = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            transitions = ParcelReader.createTypedList(parcel, header, TransitionEntry.CREATOR);
                            break;
                        case 2:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            identities = ParcelReader.createTypedList(parcel, header, com.google.android.gms.common.internal.ClientIdentity.CREATOR);
                            break;
                        case 4:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TransitionRequest(transitions, firstString, identities, secondString);
            }

            // The defaults are flag true, firstLong 50, amount 0, secondLong Long.MAX_VALUE and
            // limit Integer.MAX_VALUE. For example, a parcel with only field 2 = 1000 keeps every
            // other default.
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = true;
                long firstLong = 50;
                float amount = 0.0f;
                long secondLong = Long.MAX_VALUE;
                int limit = Integer.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            firstLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            // The float is read the same way as field 7 of kind 11: its size is
                            // checked against 4, then the raw float is read.
                            ParcelReader.ensureFieldSize(parcel, header, 4);
                            amount = parcel.readFloat();
                            break;
                        case 4:
                            secondLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            limit = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UpdateOptions(flag, firstLong, amount, secondLong, limit);
            }

            // Eleven fields, ids 2 to 12, passed to the constructor in id order. Strings and
            // nested objects default to null, longs to 0, and the flag to false.
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                UserAttribute attribute = null;
                long firstLong = 0;
                boolean flag = false;
                String thirdString = null;
                AnalyticsEvent firstEvent = null;
                long secondLong = 0;
                AnalyticsEvent secondEvent = null;
                long thirdLong = 0;
                AnalyticsEvent thirdEvent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Ids start at 2 for this type. An id 1 is not read and falls to
                        // skipUnknownField.
                        case 2:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            // This nested object is built with UserAttribute.CREATOR. Fields 8, 10
                            // and 12 are each a separate AnalyticsEvent built with
                            // AnalyticsEvent.CREATOR.
                            attribute = (UserAttribute) ParcelReader.createParcelable(parcel, header, UserAttribute.CREATOR);
                            break;
                        case 5:
                            firstLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            thirdString = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            firstEvent = (AnalyticsEvent) ParcelReader.createParcelable(parcel, header, AnalyticsEvent.CREATOR);
                            break;
                        case 9:
                            secondLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 10:
                            secondEvent = (AnalyticsEvent) ParcelReader.createParcelable(parcel, header, AnalyticsEvent.CREATOR);
                            break;
                        case 11:
                            thirdLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            thirdEvent = (AnalyticsEvent) ParcelReader.createParcelable(parcel, header, AnalyticsEvent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConditionalAttribute(firstString, secondString, attribute, firstLong, flag, thirdString, firstEvent, secondLong, secondEvent, thirdLong, thirdEvent);
            }

            // Only field 1 is kept, and it is read as a Bundle. Compare kind 26, which has the
            // same shape but keeps field 2.
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BundleParams(bundle);
            }

            // The same as kind 25 except that the Bundle is stored under id 2. A Bundle sent under
            // id 1 is therefore skipped here and the result holds null.
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EventParams(bundle);
            }

            // Ids 2 to 5 are used, and id 1 is skipped. Field 3 is a nested EventParams built by
            // its CREATOR, and field 5 uses the shared longValue, which defaults to 0.
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                EventParams params = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            params = (EventParams) ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                            break;
                        case 4:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            longValue = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AnalyticsEvent(firstString, params, secondString, longValue);
            }

            // Field 1 is a string, field 2 a long that goes through the shared longValue, and
            // field 3 an int. The constructor takes them in id order.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            longValue = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            number = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ValueRecord(firstString, longValue, number);
            }

            // This branch covers every kind not listed above. Fields 4, 5 and 8 use boxed Long,
            // Float and Double, so a missing value stays null. Field 1 is a plain int and field 3
            // a plain long, and both default to 0.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Long longObject = null;
                Float floatObject = null;
                Double doubleObject = null;
                int number = 0;
                long firstLong = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            firstLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            longObject = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 5:
                            // a zero size marks a null float
                            int size = ParcelReader.readFieldSize(header, parcel);
                            if (size != 0) {
                                // The declared size is checked against 4 before the raw float is
                                // read. A size of 0 reads no data.
                                ParcelReader.ensureSize(parcel, size, 4);
                                floatObject = Float.valueOf(parcel.readFloat());
                                break;
                            } else {
                                // Clearing the value is needed because ids can repeat. A zero-size
                                // field 5 after an earlier non-null one leaves the final value
                                // null.
                                floatObject = null;
                                break;
                            }
                        case 6:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            thirdString = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            doubleObject = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor order matches the ids 1 to 8, except that the Long, Float and
                // Double fields (ids 4, 5 and 8) are placed right after the long from field 3.
                return new UserAttribute(number, firstString, firstLong, longObject, floatObject, secondString, thirdString, doubleObject);
            }
        }
    }
}
