/*
 * Rebuilds many unrelated value objects from an Android Parcel through one Parcelable.Creator,
 * with an integer type choosing the decoding branch. Most branches read a bounded object.
 * validateObjectHeader gives the end position, and a loop reads an int header per field,
 * dispatches on the field id, and reads or skips the value. ensureAtEnd then closes the object
 * before the result is built. Branches 5 to 10 instead read raw values in a fixed order or hand
 * the parcel to another creator, factory or constructor. newArray mirrors the same switch, so a
 * new type value needs a branch in both methods.
 */
package parcels;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import auth.AccountInfoBundle;
import auth.CredentialHolder;
import auth.EmailLinkInfo;
import auth.MultiFactorResponse;
import auth.ProviderPair;
import auth.SignInRequestData;
import auth.TokenExpiry;
import auth.UserInfoData;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import credentials.ActionCodeSettings;
import credentials.AuthCredentialBundle;
import credentials.EmptyMarker;
import credentials.ExpiringTokenInfo;
import credentials.IdTokenPair;
import credentials.OAuthCredential;
import credentials.PhoneAuthInfo;
import credentials.ProfileUpdate;
import credentials.SingleValue;
import credentials.StringPair;
import credentials.TokenOnly;
import result.CodeWithCredential;
import result.IntentResult;
import result.ResultWithData;
import result.StringListHolder;
import safeparcel.ParcelReader;
import slider.SliderState;
import state.IntegerParcelable;

import java.util.ArrayList;

/**
 * One creator shared by many parcelable types; {@link #type} selects which one is read and built.
 * Field headers carry the field id in their low 16 bits.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction and never changed. Every call to createFromParcel and newArray
     * switches on it, so one instance decodes only one kind of object. Values 0 to 28 pick named
     * branches, and any other value, negative included, falls to the AuthCredentialBundle branch.
     */
    public final int type;

    /**
     * No range check is made here, so an out-of-range type is not rejected but routed to the
     * default branch of both methods.
     */
    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current position. In the header-driven branches,
     * fields may arrive in any order. A field id seen twice keeps the last value read, an id with
     * no case is skipped, and an id never seen keeps the value set before the loop. Branches 5 to
     * 10 read raw values with no header, so their read order must match the writer's order
     * exactly.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // validateObjectHeader returns the parcel position where this object ends, and the
                // loop below keeps reading headers until the position reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                // Defaults apply when the writer omits a field. field9 and field16 start true, and
                // field11 starts at Integer.MIN_VALUE widened to long rather than 0. field25,
                // field26 and field31 start as empty strings rather than null, and field30 starts
                // at 100.
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                long field6 = 0;
                long field7 = 0;
                String field8 = null;
                boolean field9 = true;
                boolean field10 = false;
                long field11 = -2147483648L;
                String field12 = null;
                long field13 = 0;
                long field14 = 0;
                int field15 = 0;
                boolean field16 = true;
                boolean field18 = false;
                String field19 = null;
                // field21 is a Boolean object, so an absent id 21 leaves null, which stays
                // distinct from an explicit false.
                Boolean field21 = null;
                long field22 = 0;
                ArrayList field23 = null;
                String field24 = null;
                String field25 = "";
                String field26 = "";
                String field27 = null;
                boolean field28 = false;
                long field29 = 0;
                int field30 = 100;
                String field31 = "";
                int field32 = 0;
                long field34 = 0;
                // Headers are read until the position reaches end, so the object may hold any
                // number of fields in any order.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // For example, a header of 0x00100009 casts to 9 and lands on the field9 case,
                    // while the full header is still passed to the reader. Ids 1, 17, 20 and 33
                    // have no case here and go to the default skip.
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readLong(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.createString(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.createString(header, parcel);
                            break;
                        case 13:
                            field13 = ParcelReader.readLong(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 19:
                            field19 = ParcelReader.createString(header, parcel);
                            break;
                        case 21:
                            field21 = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 22:
                            field22 = ParcelReader.readLong(header, parcel);
                            break;
                        case 23:
                            field23 = ParcelReader.createStringList(header, parcel);
                            break;
                        case 24:
                            field24 = ParcelReader.createString(header, parcel);
                            break;
                        case 25:
                            field25 = ParcelReader.createString(header, parcel);
                            break;
                        case 26:
                            field26 = ParcelReader.createString(header, parcel);
                            break;
                        case 27:
                            field27 = ParcelReader.createString(header, parcel);
                            break;
                        case 28:
                            field28 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 29:
                            field29 = ParcelReader.readLong(header, parcel);
                            break;
                        case 30:
                            field30 = ParcelReader.readInt(header, parcel);
                            break;
                        case 31:
                            field31 = ParcelReader.createString(header, parcel);
                            break;
                        case 32:
                            field32 = ParcelReader.readInt(header, parcel);
                            break;
                        case 34:
                            field34 = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            // Skipping moves past a field this branch does not know, so the next
                            // readInt reads the following header and parcels carrying extra ids
                            // still decode.
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // ensureAtEnd runs once the loop exits and checks the position against end before
                // the object is built. This branch returns nothing unless that call completes.
                ParcelReader.ensureAtEnd(end, parcel);
                // ConfigData takes thirty arguments in ascending id order, with no slots for the
                // skipped ids 1, 17, 20 and 33. Adding a field means adding a case, an initial
                // value and a constructor argument in the matching position.
                return new ConfigData(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34);
            }
            // Decodes IntentResult. Ids 1 and 2 are ints defaulting to 0, and id 3 is a nested
            // Intent read through Intent.CREATOR, left null when absent.
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntentResult(field1, field2, intent);
            }
            // Decodes StringListHolder from a string list at id 1 and a string at id 2, both null
            // when absent.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList stringList = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        stringList = ParcelReader.createStringList(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        text = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the string first and the list second, the reverse of their
                // id order.
                return new StringListHolder(text, stringList);
            }
            // Decodes CodeWithCredential from an int code at id 1 and a nested zat at id 2 read
            // through its CREATOR. Either one, when absent, stays 0 or null.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int code = 0;
                com.google.android.gms.common.internal.zat credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        credential = (com.google.android.gms.common.internal.zat) ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.zat.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CodeWithCredential(code, credential);
            }
            // Decodes ResultWithData from an int at id 1, a nested ConnectionResult at id 2 and a
            // nested zav at id 3. Each nested value is built by its own CREATOR from the current
            // parcel position.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int code = 0;
                com.google.android.gms.common.ConnectionResult connectionResult = null;
                com.google.android.gms.common.internal.zav data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        connectionResult = (com.google.android.gms.common.ConnectionResult) ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        data = (com.google.android.gms.common.internal.zav) ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.zav.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ResultWithData(code, connectionResult, data);
            }
            // No object header is read here. The IntegerParcelable constructor gets the parcel
            // first, and only then is the boxed value read, so anything that constructor reads
            // comes before the value in the stream.
            case 5: {
                IntegerParcelable integerParcelable = new IntegerParcelable(parcel);
                // readValue uses IntegerParcelable's class loader and the result is cast to
                // Integer, so a stored null stays null.
                integerParcelable.value = (Integer) parcel.readValue(IntegerParcelable.class.getClassLoader());
                return integerParcelable;
            }
            case 6:
                // CalendarConstraints keeps its constructor private; its own creator reads the
                // same start, end, validator, opening and first-day values.
                return com.google.android.material.datepicker.CalendarConstraints.CREATOR.createFromParcel(parcel);
            // Reads a single raw long and passes it to DateValidatorPointForward.from, with no
            // header or skip logic.
            case 7:
                return com.google.android.material.datepicker.DateValidatorPointForward.from(parcel.readLong());
            case 8:
                // Java evaluates arguments left to right, so the first readInt becomes the first
                // argument to MonthFactory.create and the second readInt the second. Pulling them
                // into variables in the other order would swap the two values.
                return com.google.android.material.datepicker.MonthFactory.create(parcel.readInt(), parcel.readInt());
            // SliderState is rebuilt from raw values in a fixed order: the constructor sees the
            // parcel first, then valueFrom, valueTo, the list of values, stepSize and the focus
            // flag. Any change to this order must match the writer.
            case 9: {
                SliderState sliderState = new SliderState(parcel);
                sliderState.valueFrom = parcel.readFloat();
                sliderState.valueTo = parcel.readFloat();
                // The list is attached to the state before readList fills it, so the state holds
                // the same list instance that readList populates.
                ArrayList values = new ArrayList();
                sliderState.values = values;
                parcel.readList(values, Float.class.getClassLoader());
                sliderState.stepSize = parcel.readFloat();
                // The focus flag arrives as a boolean array and only its first element is used.
                // For example, an array of {true} sets hasFocus to true.
                sliderState.hasFocus = parcel.createBooleanArray()[0];
                return sliderState;
            }
            // PublicTimeModel reads from the parcel in its own constructor, so this branch
            // consumes whatever that constructor reads.
            case 10:
                return new com.google.android.material.timepicker.PublicTimeModel(parcel);
            // Decodes UserInfoData from seven strings and a boolean at id 7. Absent strings stay
            // null and an absent id 7 stays false.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean field7 = false;
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments are passed as ids 1, 2, 5, 4, 3, 6, 7, 8, so ids 3 and 5 trade places
                // against numeric order. Keep this order as long as the constructor is unchanged.
                return new UserInfoData(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            // Decodes AccountInfoBundle from plain values, nested objects and typed lists. Id 2 is
            // a UserInfoData, id 5 a list of UserInfoData, id 9 a TokenExpiry, id 11 an
            // AuthCredentialBundle, id 12 a ProviderPair and id 13 a list of zzafp. Each of these
            // is read through the matching CREATOR.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                zzafm tokenState = null;
                UserInfoData userInfoData = null;
                String appName = null;
                String userType = null;
                ArrayList providerInfos = null;
                ArrayList providerIds = null;
                String version = null;
                // anonymous is a Boolean object, so an absent id 8 leaves null rather than false.
                // newUser at id 10, by contrast, falls back to false.
                Boolean anonymous = null;
                TokenExpiry tokenExpiry = null;
                AuthCredentialBundle authCredentialBundle = null;
                ProviderPair providerPair = null;
                ArrayList tokenEntries = null;
                boolean newUser = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            tokenState = (zzafm) ParcelReader.createParcelable(parcel, header, zzafm.CREATOR);
                            break;
                        case 2:
                            userInfoData = (UserInfoData) ParcelReader.createParcelable(parcel, header, UserInfoData.CREATOR);
                            break;
                        case 3:
                            appName = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            userType = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            providerInfos = ParcelReader.createTypedList(parcel, header, UserInfoData.CREATOR);
                            break;
                        case 6:
                            providerIds = ParcelReader.createStringList(header, parcel);
                            break;
                        case 7:
                            version = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            anonymous = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 9:
                            tokenExpiry = (TokenExpiry) ParcelReader.createParcelable(parcel, header, TokenExpiry.CREATOR);
                            break;
                        case 10:
                            newUser = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            authCredentialBundle = (AuthCredentialBundle) ParcelReader.createParcelable(parcel, header, AuthCredentialBundle.CREATOR);
                            break;
                        case 12:
                            providerPair = (ProviderPair) ParcelReader.createParcelable(parcel, header, ProviderPair.CREATOR);
                            break;
                        case 13:
                            tokenEntries = ParcelReader.createTypedList(parcel, header, zzafp.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The bundle is created with the no-argument constructor and filled only after the
                // loop and ensureAtEnd finish. Some local names map to differently named fields,
                // such as tokenExpiry to expiry and userInfoData to userInfo.
                AccountInfoBundle accountInfoBundle = new AccountInfoBundle();
                accountInfoBundle.tokenState = tokenState;
                accountInfoBundle.userInfo = userInfoData;
                accountInfoBundle.appName = appName;
                accountInfoBundle.userType = userType;
                accountInfoBundle.providerInfos = providerInfos;
                accountInfoBundle.providerIds = providerIds;
                accountInfoBundle.version = version;
                accountInfoBundle.anonymous = anonymous;
                accountInfoBundle.expiry = tokenExpiry;
                accountInfoBundle.newUser = newUser;
                accountInfoBundle.credentialBundle = authCredentialBundle;
                accountInfoBundle.providerPair = providerPair;
                accountInfoBundle.tokenEntries = tokenEntries;
                return accountInfoBundle;
            }
            // Decodes TokenExpiry from two longs at ids 1 and 2, both defaulting to 0 and passed
            // in id order.
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                long field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readLong(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field2 = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TokenExpiry(field1, field2);
            }
            // Decodes MultiFactorResponse. It reads typed lists of ExpiringTokenInfo at id 1 and
            // OAuthCredential at id 6, and nested SignInRequestData, AuthCredentialBundle and
            // AccountInfoBundle objects at ids 2, 4 and 5. Id 3 is a string, and the constructor
            // receives all six values in id order 1 to 6.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList expiringTokens = null;
                SignInRequestData signInRequestData = null;
                String text = null;
                AuthCredentialBundle authCredentialBundle = null;
                AccountInfoBundle accountInfoBundle = null;
                ArrayList oauthCredentials = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            expiringTokens = ParcelReader.createTypedList(parcel, header, ExpiringTokenInfo.CREATOR);
                            break;
                        case 2:
                            signInRequestData = (SignInRequestData) ParcelReader.createParcelable(parcel, header, SignInRequestData.CREATOR);
                            break;
                        case 3:
                            text = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            authCredentialBundle = (AuthCredentialBundle) ParcelReader.createParcelable(parcel, header, AuthCredentialBundle.CREATOR);
                            break;
                        case 5:
                            accountInfoBundle = (AccountInfoBundle) ParcelReader.createParcelable(parcel, header, AccountInfoBundle.CREATOR);
                            break;
                        case 6:
                            oauthCredentials = ParcelReader.createTypedList(parcel, header, OAuthCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new MultiFactorResponse(expiringTokens, signInRequestData, text, authCredentialBundle, accountInfoBundle, oauthCredentials);
            }
            // Decodes SignInRequestData from five fields. Id 1 is idToken, id 2 pendingToken, id 3
            // a list of ExpiringTokenInfo, id 4 a list of OAuthCredential and id 5 a nested
            // AccountInfoBundle. The locals are declared in another order than the ids, so match
            // them by the if chain.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String idToken = null;
                AccountInfoBundle accountInfoBundle = null;
                ArrayList expiringTokens = null;
                ArrayList oauthCredentials = null;
                String pendingToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        idToken = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        pendingToken = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 3) {
                        expiringTokens = ParcelReader.createTypedList(parcel, header, ExpiringTokenInfo.CREATOR);
                    } else if (fieldId == 4) {
                        oauthCredentials = ParcelReader.createTypedList(parcel, header, OAuthCredential.CREATOR);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        accountInfoBundle = (AccountInfoBundle) ParcelReader.createParcelable(parcel, header, AccountInfoBundle.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // As in case 12, the object is created empty and its fields are set only after
                // ensureAtEnd, so any field whose id was absent is left null.
                SignInRequestData signInRequestData = new SignInRequestData();
                signInRequestData.idToken = idToken;
                signInRequestData.pendingToken = pendingToken;
                signInRequestData.expiringTokens = expiringTokens;
                signInRequestData.oauthCredentials = oauthCredentials;
                signInRequestData.accountInfo = accountInfoBundle;
                return signInRequestData;
            }
            // Decodes ProviderPair from two typed lists. The nested ifs test id 1 first, then id
            // 2, and skip everything else. Id 1 yields ExpiringTokenInfo entries and id 2
            // OAuthCredential entries, passed to the constructor in that order.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList expiringTokens = null;
                ArrayList oauthCredentials = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            oauthCredentials = ParcelReader.createTypedList(parcel, header, OAuthCredential.CREATOR);
                        }
                    } else {
                        expiringTokens = ParcelReader.createTypedList(parcel, header, ExpiringTokenInfo.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ProviderPair(expiringTokens, oauthCredentials);
            }
            // Decodes EmailLinkInfo from strings at ids 1 and 2 and a boolean at id 3 that
            // defaults to false, all passed in id order.
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean field3 = false;
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.createString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field3 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EmailLinkInfo(field1, field2, field3);
            }
            // Decodes CredentialHolder. Id 1 is a nested AccountInfoBundle, id 2 an EmailLinkInfo
            // and id 3 an AuthCredentialBundle. The locals are declared in another order, so the
            // if chain shows which id fills which field.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                EmailLinkInfo emailLinkInfo = null;
                AuthCredentialBundle authCredentialBundle = null;
                AccountInfoBundle accountInfoBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        accountInfoBundle = (AccountInfoBundle) ParcelReader.createParcelable(parcel, header, AccountInfoBundle.CREATOR);
                    } else if (fieldId == 2) {
                        emailLinkInfo = (EmailLinkInfo) ParcelReader.createParcelable(parcel, header, EmailLinkInfo.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        authCredentialBundle = (AuthCredentialBundle) ParcelReader.createParcelable(parcel, header, AuthCredentialBundle.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                CredentialHolder credentialHolder = new CredentialHolder();
                credentialHolder.accountInfo = accountInfoBundle;
                credentialHolder.emailLinkInfo = emailLinkInfo;
                credentialHolder.credentialBundle = authCredentialBundle;
                return credentialHolder;
            }
            // Decodes TokenOnly from one string at id 1 and skips every other id. A parcel with no
            // id 1 yields a TokenOnly holding null.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        token = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TokenOnly(token);
            }
            // Decodes StringPair from strings at ids 1 and 2, passed as first and second. Either
            // may stay null.
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelReader.createString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        second = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringPair(first, second);
            }
            // Decodes PhoneAuthInfo from strings at ids 1, 2, 4 and 6 and a boolean at id 5. Id 3
            // has no branch and is skipped.
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                String field6 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 5) {
                        field5 = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId != 6) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field6 = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor receives ids 1, 2, 4 and 6 and then the boolean from id 5, so
                // the boolean comes last even though its id is lower than 6.
                return new PhoneAuthInfo(field1, field2, field4, field6, field5);
            }
            // Decodes ExpiringTokenInfo from strings at ids 1, 2 and 4 and a long at id 3 that
            // defaults to 0.
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long timestamp = 0;
                String field1 = null;
                String field2 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 3) {
                        timestamp = ParcelReader.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field4 = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The long from id 3 is the first constructor argument, ahead of the three strings
                // in id order 1, 2, 4.
                return new ExpiringTokenInfo(timestamp, field1, field2, field4);
            }
            // Decodes SingleValue from one string at id 1 and skips every other id. It has the
            // same shape as case 19 but builds a different class.
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SingleValue(value);
            }
            // Decodes OAuthCredential from strings at ids 1 and 2, a long at id 3 defaulting to 0,
            // and a nested zzagq at id 4 read through its CREATOR.
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long timestamp = 0;
                String field1 = null;
                String field2 = null;
                zzagq enrollmentInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 3) {
                        timestamp = ParcelReader.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        enrollmentInfo = (zzagq) ParcelReader.createParcelable(parcel, header, zzagq.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow id order here, unlike case 22, where the long goes first.
                return new OAuthCredential(field1, field2, timestamp, enrollmentInfo);
            }
            // Decodes IdTokenPair. Its field layout matches case 20 exactly, so the two branches
            // differ only in the class they build.
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelReader.createString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        second = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IdTokenPair(first, second);
            }
            // Decodes ProfileUpdate from strings at ids 2 and 3 and booleans at ids 4 and 5. Id 1
            // has no branch and is skipped.
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String displayName = null;
                String photoUrl = null;
                boolean removeDisplayName = false;
                boolean removePhoto = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 2) {
                        displayName = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 3) {
                        photoUrl = ParcelReader.createString(header, parcel);
                    } else if (fieldId == 4) {
                        removeDisplayName = ParcelReader.readBoolean(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        removePhoto = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                ProfileUpdate profileUpdate = new ProfileUpdate();
                profileUpdate.displayName = displayName;
                profileUpdate.photoUrl = photoUrl;
                profileUpdate.removeDisplayName = removeDisplayName;
                profileUpdate.removePhoto = removePhoto;
                // photoUri is derived rather than read. TextUtils.isEmpty treats both null and ""
                // as empty, so an absent or empty photoUrl gives a null photoUri, and only a
                // non-empty string is handed to Uri.parse.
                profileUpdate.photoUri = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
                return profileUpdate;
            }
            // Decodes ActionCodeSettings from eight strings, booleans at ids 5 and 7 and an int at
            // id 9. Absent fields default to null, false or 0.
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                boolean field5 = false;
                boolean field7 = false;
                String field10 = null;
                int field9 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.createString(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // All ten values are passed in id order 1 to 10, so the booleans sit at positions
                // 5 and 7 and the int at position 9.
                return new ActionCodeSettings(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            // EmptyMarker carries no fields, so every header inside the object is read and
            // skipped. The object is still bounded by validateObjectHeader and ensureAtEnd, so the
            // parcel position ends after it.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EmptyMarker();
            }
            // Every type value not listed above, including negative ones and anything from 29 up,
            // lands here. This branch decodes an AuthCredentialBundle from strings at ids 1, 2, 3,
            // 5, 6 and 7 and a nested zzags at id 4.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzags tokenInfo = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            tokenInfo = (zzags) ParcelReader.createParcelable(parcel, header, zzags.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow id order 1 to 7, with the nested zzags in position 4.
                return new AuthCredentialBundle(field1, field2, field3, tokenInfo, field5, field6, field7);
            }
        }
    }

    /**
     * Returns an array of length size for the class that createFromParcel builds for the same
     * type, using the same switch values. A branch added to one method needs a matching branch in
     * the other.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        int kind = this.type;
        switch (kind) {
            case 0:
                return new ConfigData[size];
            case 1:
                return new IntentResult[size];
            case 2:
                return new StringListHolder[size];
            case 3:
                return new CodeWithCredential[size];
            case 4:
                return new ResultWithData[size];
            case 5:
                return new IntegerParcelable[size];
            case 6:
                return new com.google.android.material.datepicker.CalendarConstraints[size];
            case 7:
                return new com.google.android.material.datepicker.DateValidatorPointForward[size];
            case 8:
                // Month arrays come from MonthFactory.newArray rather than a direct array
                // creation, just as case 8 of createFromParcel builds through MonthFactory.create.
                return com.google.android.material.datepicker.MonthFactory.newArray(size);
            case 9:
                return new SliderState[size];
            case 10:
                return new com.google.android.material.timepicker.PublicTimeModel[size];
            case 11:
                return new UserInfoData[size];
            case 12:
                return new AccountInfoBundle[size];
            case 13:
                return new TokenExpiry[size];
            case 14:
                return new MultiFactorResponse[size];
            case 15:
                return new SignInRequestData[size];
            case 16:
                return new ProviderPair[size];
            case 17:
                return new EmailLinkInfo[size];
            case 18:
                return new CredentialHolder[size];
            case 19:
                return new TokenOnly[size];
            case 20:
                return new StringPair[size];
            case 21:
                return new PhoneAuthInfo[size];
            case 22:
                return new ExpiringTokenInfo[size];
            case 23:
                return new SingleValue[size];
            case 24:
                return new OAuthCredential[size];
            case 25:
                return new IdTokenPair[size];
            case 26:
                return new ProfileUpdate[size];
            case 27:
                return new ActionCodeSettings[size];
            case 28:
                return new EmptyMarker[size];
            // This default matches the default of createFromParcel, so unlisted type values
            // produce AuthCredentialBundle arrays.
            default:
                return new AuthCredentialBundle[size];
        }
    }
}
