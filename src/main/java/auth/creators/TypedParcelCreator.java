/*
 * Rebuilds parcelled sign-in, credential, authorization, account-event, proxy and status objects
 * from an Android Parcel. Each creator instance serves one of 29 types, picked by the integer
 * passed at construction, and any other integer falls to a ClientIdentity branch. createFromParcel
 * first reads an object header to learn where the object's fields stop. It then loops over int
 * field headers, routing on their low 16 bits, letting ParcelReader read each value or skip
 * unknown ids, and calling the end check before the matching constructor runs. newArray switches
 * on the same typeId, so arrays are typed to match the objects this creator builds.
 */
package auth.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import safeparcel.ParcelReader;

import identity.AuthorizationResult;
import identity.IdTokenRequestOptions;
import identity.PasskeyJsonOptions;
import identity.PasskeyOptions;
import identity.PasswordOptions;
import identity.SignInRequest;
import identity.SignInResult;
import identity.PhoneNumberHintRequest;
import identity.SignInIntentRequest;
import identity.AccountLinkingResult;
import identity.PasswordSaveRequest;
import identity.PasswordSaveResult;
import identity.UserCredential;
import identity.PasswordEntry;

import signin.OptionsExtension;

import accounts.AccountEvent;
import accounts.AccountEventsRequest;
import accounts.AccountEventsResponse;

import app.proxy.ConnectionResult;
import app.proxy.ProxyRequest;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several types; the type it builds is chosen by typeId.
 * Each object is read field by field, unknown field ids are skipped.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both createFromParcel and newArray. Because it is final, one instance
     * builds the same kind of object, and arrays of it, for its whole life.
     */
    public final int typeId;

    /**
     * No range check is done here. An out-of-range typeId is not rejected; it simply produces
     * ClientIdentity objects and arrays.
     */
    public TypedParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Builds one object starting at the parcel's current position, which must be the start of an
     * object header. Every branch of the switch, the default included, returns, so nothing runs
     * after it. Where the parcel's position ends up is decided by the branch's own reads. In case
     * 28 that is wherever Status.CREATOR stops.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A local copy that shadows the field. Since the field is final, both always hold the same
        // value.
        int typeId = this.typeId;

        // These seven locals are shared by several branches, and only one branch runs per call. A
        // branch that fills one of them relies on its start value (0 or null) when the field id
        // never appears in the parcel. Booleans are kept in number as 1 or 0 and turned back with
        // number != 0, so in cases 8, 9 and 10 an absent id 1 gives false. Each call declares the
        // locals afresh, so no value carries over from one parsed object to the next.
        int number = 0;
        Bundle bundle = null;
        PasswordEntry passwordEntry = null;
        byte[] bytes = null;
        ArrayList list = null;
        PendingIntent pendingIntent = null;
        String text = null;

        switch (typeId) {
            case 0: {
                // validateObjectHeader returns the position where this object's fields stop. Fields
                // are read only while the position is before that value.
                int end = ParcelReader.validateObjectHeader(parcel);
                String idTokenValue = null;

                // Fields may arrive in any order, and the loop exits once the position reaches
                // end. If an id repeats, the later read overwrites the earlier value, so the last
                // occurrence wins.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id.
                    // For example, a header of 0x00080002 gives id 2. The full int, not just the
                    // id, is still handed to every reader call below.
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            // Any id this branch does not know goes to skipUnknownField with its
                            // full header, so the loop carries on at the next header instead of
                            // taking the skipped value for one.
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            idTokenValue = ParcelReader.createString(header, parcel);
                        }
                    } else {
                        text = ParcelReader.createString(header, parcel);
                    }
                }

                // ensureAtEnd receives the same end that bounded the loop. Any check it makes on
                // where the last field stopped therefore happens before the constructor runs.
                ParcelReader.ensureAtEnd(end, parcel);
                // Id 1 becomes the first constructor argument and id 2 the second. If either id is
                // absent, null is passed in its place.
                return new IdToken(text, idTokenValue);
            }

            // AuthorizationRequest reads ids 1 to 8 and passes them to the constructor in id
            // order: scopes, serverClientId, the two booleans from ids 3 and 4, account,
            // hostedDomain, sessionId and forceRefresh. Any boolean whose id is absent stays
            // false, and any absent object stays null.
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList scopes = null;
                String serverClientId = null;
                Account account = null;
                String hostedDomain = null;
                String sessionId = null;
                boolean offlineAccess = false;
                boolean idTokenRequested = false;
                boolean forceRefresh = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching on the char id behaves the same as the nested if chains used in
                    // other branches: a known id gets exactly one typed read, and anything else is
                    // skipped.
                    switch ((char) header) {
                        case 1:
                            // Each element of the list is built by Scope.CREATOR. Note the
                            // argument order differs from createString: parcel comes first, then
                            // header, then the creator.
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            serverClientId = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            offlineAccess = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            idTokenRequested = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            // createParcelable's result is cast to the expected type. A creator
                            // that produced some other class would fail here with
                            // ClassCastException.
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            hostedDomain = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            sessionId = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            forceRefresh = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new AuthorizationRequest(scopes, serverClientId, offlineAccess, idTokenRequested, account, hostedDomain, sessionId, forceRefresh);
            }

            // AuthorizationResult passes ids 1 to 6 to the constructor in id order. Here the
            // granted scopes (id 4) are a plain string list, while case 1 reads its scopes as
            // Scope objects through a typed list.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String serverAuthCode = null;
                String accessToken = null;
                String idToken = null;
                ArrayList grantedScopes = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent resolution = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            serverAuthCode = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            accessToken = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            idToken = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            grantedScopes = ParcelReader.createStringList(header, parcel);
                            break;
                        case 5:
                            // The nested account is read by GoogleSignInAccount.CREATOR. That
                            // creator consumes the nested object's bytes before this loop reads
                            // the next header.
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            resolution = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new AuthorizationResult(serverAuthCode, accessToken, idToken, grantedScopes, googleSignInAccount, resolution);
            }

            // SignInRequest reads two nested option objects with their own creators. The
            // constructor takes ids 1 to 5 in order, then ids 6 and 7, so the int theme (id 5)
            // comes before the two passkey option objects. An absent theme passes 0, and an absent
            // autoSelect passes false.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PasswordOptions passwordOptions = null;
                IdTokenRequestOptions idTokenOptions = null;
                String sessionId = null;
                PasskeyOptions passkeyOptions = null;
                PasskeyJsonOptions passkeyJsonOptions = null;
                boolean autoSelect = false;
                int theme = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            passwordOptions = (PasswordOptions) ParcelReader.createParcelable(parcel, header, PasswordOptions.CREATOR);
                            break;
                        case 2:
                            idTokenOptions = (IdTokenRequestOptions) ParcelReader.createParcelable(parcel, header, IdTokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            sessionId = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            autoSelect = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            theme = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            passkeyOptions = (PasskeyOptions) ParcelReader.createParcelable(parcel, header, PasskeyOptions.CREATOR);
                            break;
                        case 7:
                            passkeyJsonOptions = (PasskeyJsonOptions) ParcelReader.createParcelable(parcel, header, PasskeyJsonOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInRequest(passwordOptions, idTokenOptions, sessionId, autoSelect, theme, passkeyOptions, passkeyJsonOptions);
            }

            // SignInResult has a single field, a PendingIntent at id 1. Every other id is skipped,
            // and if id 1 never appears the constructor receives null.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent resultIntent = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        resultIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInResult(resultIntent);
            }

            // PhoneNumberHintRequest reads its single int (id 1) into the shared number local, so
            // a parcel without id 1 constructs it with 0.
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        number = ParcelReader.readInt(header, parcel);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new PhoneNumberHintRequest(number);
            }

            // SignInIntentRequest reads four strings at ids 1 to 4, a boolean at id 5 and an int
            // theme at id 6, all passed in id order. The char c declared before the loop only
            // holds the current id and is not used after the loop.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String clientId = null;
                String hostedDomain = null;
                String sessionId = null;
                String nonce = null;

                boolean verifiedPhone = false;
                char c;
                int theme = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    c = (char) header;
                    switch (c) {
                        case 1:
                            clientId = ParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            hostedDomain = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            sessionId = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            nonce = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            verifiedPhone = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            theme = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new SignInIntentRequest(clientId, hostedDomain, sessionId, nonce, verifiedPhone, theme);
            }

            // In IdTokenRequestOptions, id 1 is the supported flag rather than a string, and id 6
            // is a string list. The constructor order matches id order 1 to 7, with each absent
            // boolean passed as false.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String clientId = null;
                String nonce = null;
                String linkedServiceId = null;
                ArrayList scopes = null;
                boolean supported = false;
                boolean filterAuthorized = false;
                boolean verifiedPhone = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            supported = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            clientId = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            nonce = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            filterAuthorized = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            linkedServiceId = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            scopes = ParcelReader.createStringList(header, parcel);
                            break;
                        case 7:
                            verifiedPhone = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new IdTokenRequestOptions(supported, clientId, nonce, filterAuthorized, linkedServiceId, scopes, verifiedPhone);
            }

                // PasskeyJsonOptions swaps ids and argument positions. The string at id 2, kept in
                // the shared text local, is the first constructor argument. The boolean at id 1,
                // kept in number, is the second.
                case 8: {
                    int end = ParcelReader.validateObjectHeader(parcel);

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                text = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            number = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new PasskeyJsonOptions(text, number != 0);
                }

                // PasskeyOptions reads a boolean at id 1 (kept in number), a byte array at id 2
                // (kept in the shared bytes local) and the string rpId at id 3. The constructor
                // takes them in that id order.
                case 9: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    String rpId = null;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    rpId = ParcelReader.createString(header, parcel);
                                }
                            } else {
                                bytes = ParcelReader.readByteArray(header, parcel);
                            }
                        } else {
                            number = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new PasskeyOptions(number != 0, bytes, rpId);
                }

                // PasswordOptions holds one boolean at id 1, stored as 1 or 0 in number. A parcel
                // without id 1 yields false through number != 0.
                case 10: {
                    int end = ParcelReader.validateObjectHeader(parcel);

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != 1) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            number = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new PasswordOptions(number != 0);
                }

                // SaveAccountLinkingTokenRequest passes ids 1 to 6 in id order. Id 1 is a
                // PendingIntent, ids 2, 3 and 5 are strings, id 4 is a string list and id 6 is an
                // int theme that defaults to 0.
                case 11: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    PendingIntent consentIntent = null;
                    String tokenType = null;
                    String serviceId = null;
                    ArrayList scopes = null;
                    String sessionId = null;
                    int theme = 0;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case 1:
                                consentIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                                break;
                            case 2:
                                tokenType = ParcelReader.createString(header, parcel);
                                break;
                            case 3:
                                serviceId = ParcelReader.createString(header, parcel);
                                break;
                            case 4:
                                scopes = ParcelReader.createStringList(header, parcel);
                                break;
                            case 5:
                                sessionId = ParcelReader.createString(header, parcel);
                                break;
                            case 6:
                                theme = ParcelReader.readInt(header, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(header, parcel);
                                break;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new SaveAccountLinkingTokenRequest(consentIntent, tokenType, serviceId, scopes, sessionId, theme);
                }

                // AccountLinkingResult has the same shape as cases 4 and 14: one PendingIntent at
                // id 1, read into the shared pendingIntent local. It stays null if id 1 is absent.
                case 12: {
                    int end = ParcelReader.validateObjectHeader(parcel);

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != 1) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new AccountLinkingResult(pendingIntent);
                }

                // PasswordSaveRequest reads a nested PasswordEntry at id 1 through
                // PasswordEntry.CREATOR, a string at id 2 and an int at id 3 (kept in number). The
                // constructor takes them in id order, and an absent id 3 gives 0.
                case 13: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    String sessionId = null;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    number = ParcelReader.readInt(header, parcel);
                                }
                            } else {
                                sessionId = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            passwordEntry = (PasswordEntry) ParcelReader.createParcelable(parcel, header, PasswordEntry.CREATOR);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new PasswordSaveRequest(passwordEntry, sessionId, number);
                }

                // PasswordSaveResult reads the same single PendingIntent at id 1 as case 12,
                // through the same shared local.
                case 14: {
                    int end = ParcelReader.validateObjectHeader(parcel);

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != 1) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new PasswordSaveResult(pendingIntent);
                }

                // UserCredential passes ids 1 to 9 in id order. Id 5 is a Uri built by
                // Uri.CREATOR, and id 9 is a FIDO2 PublicKeyCredential built by that library's
                // creator. All the others are strings.
                case 15: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    String id = null;
                    String displayName = null;
                    String givenName = null;
                    String familyName = null;
                    Uri uri = null;
                    String password = null;
                    String idToken = null;
                    String phoneNumber = null;
                    PublicKeyCredential keyCredential = null;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case 1:
                                id = ParcelReader.createString(header, parcel);
                                break;
                            case 2:
                                displayName = ParcelReader.createString(header, parcel);
                                break;
                            case 3:
                                givenName = ParcelReader.createString(header, parcel);
                                break;
                            case 4:
                                familyName = ParcelReader.createString(header, parcel);
                                break;
                            case 5:
                                uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                                break;
                            case 6:
                                password = ParcelReader.createString(header, parcel);
                                break;
                            case 7:
                                idToken = ParcelReader.createString(header, parcel);
                                break;
                            case 8:
                                phoneNumber = ParcelReader.createString(header, parcel);
                                break;
                            case 9:
                                keyCredential = (PublicKeyCredential) ParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(header, parcel);
                                break;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new UserCredential(id, displayName, givenName, familyName, uri, password, idToken, phoneNumber, keyCredential);
                }

                // PasswordEntry takes the string at id 1, kept in the shared text local, as its
                // first argument and the string at id 2 as its second.
                case 16: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    String password = null;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                password = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            text = ParcelReader.createString(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new PasswordEntry(text, password);
                }

                // ProxyRequest keeps versionCode at id 1000, outside the run of ids 1 to 5, yet
                // passes it first. The constructor then takes url (1), method (2), timeout (3, a
                // long), body (4, a byte array) and headers (5, a Bundle). Because ids are 16-bit
                // chars, 1000 fits alongside them without clashing.
                case 17: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    long timeout = 0L;
                    String url = null;
                    byte[] body = null;
                    Bundle headers = null;
                    int method = 0;
                    int versionCode = 0;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    if (c != 4) {
                                        if (c != 5) {
                                            if (c != 1000) {
                                                ParcelReader.skipUnknownField(header, parcel);
                                            } else {
                                                versionCode = ParcelReader.readInt(header, parcel);
                                            }
                                        } else {
                                            headers = ParcelReader.readBundle(header, parcel);
                                        }
                                    } else {
                                        body = ParcelReader.readByteArray(header, parcel);
                                    }
                                } else {
                                    timeout = ParcelReader.readLong(header, parcel);
                                }
                            } else {
                                method = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            url = ParcelReader.createString(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new ProxyRequest(versionCode, url, method, timeout, body, headers);
                }

                // This is app.proxy.ConnectionResult, not the library class used in case 28.
                // Compared with case 17, ids 4 and 5 are reversed: here id 4 is the header Bundle
                // and id 5 the body bytes. The constructor takes versionCode (1000), statusCode
                // (1), intent (2), serviceStatusCode (3), headers (4) and body (5).
                case 18: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    PendingIntent intent = null;
                    Bundle headers = null;
                    byte[] body = null;
                    int statusCode = 0;
                    int serviceStatusCode = 0;
                    int versionCode = 0;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    if (c != 4) {
                                        if (c != 5) {
                                            if (c != 1000) {
                                                ParcelReader.skipUnknownField(header, parcel);
                                            } else {
                                                versionCode = ParcelReader.readInt(header, parcel);
                                            }
                                        } else {
                                            body = ParcelReader.readByteArray(header, parcel);
                                        }
                                    } else {
                                        headers = ParcelReader.readBundle(header, parcel);
                                    }
                                } else {
                                    serviceStatusCode = ParcelReader.readInt(header, parcel);
                                }
                            } else {
                                intent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            statusCode = ParcelReader.readInt(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new ConnectionResult(versionCode, statusCode, intent, serviceStatusCode, headers, body);
                }

                // OptionsExtension reads an int at id 1 into number, an int version at id 2 and a
                // Bundle at id 3 into the shared bundle local. The constructor takes them in id
                // order, with absent ints passed as 0.
                case 19: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int version = 0;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    bundle = ParcelReader.readBundle(header, parcel);
                                }
                            } else {
                                version = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            number = ParcelReader.readInt(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new OptionsExtension(number, version, bundle);
                }

                // SignInConfiguration uses the shared text local for its string (id 2), which
                // becomes the first constructor argument. The options at id 5 are parsed by
                // GoogleSignInOptions.CREATOR.
                case 20: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    GoogleSignInOptions googleSignInOptions = null;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        // This type only uses ids 2 and 5. Ids 1, 3 and 4 go to skipUnknownField
                        // like any unknown id.
                        if (c != 2) {
                            if (c != 5) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                googleSignInOptions = (GoogleSignInOptions) ParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                            }
                        } else {
                            text = ParcelReader.createString(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new SignInConfiguration(text, googleSignInOptions);
                }

                // GoogleSignInAccount keeps versionCode at id 1, not at 1000 as in cases 17, 18
                // and 28. The constructor takes ids 1 to 12 in id order. Id 8 is a long read with
                // readLong, and id 10 is a typed list of Scope objects.
                case 21: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    long expirationTime = 0L;
                    String id = null;
                    String idToken = null;
                    String email = null;
                    String displayName = null;
                    Uri photoUrl = null;
                    String serverAuthCode = null;
                    String obfuscatedIdentifier = null;
                    ArrayList grantedScopes = null;
                    String givenName = null;
                    String familyName = null;
                    int versionCode = 0;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case 1:
                                versionCode = ParcelReader.readInt(header, parcel);
                                break;
                            case 2:
                                id = ParcelReader.createString(header, parcel);
                                break;
                            case 3:
                                idToken = ParcelReader.createString(header, parcel);
                                break;
                            case 4:
                                email = ParcelReader.createString(header, parcel);
                                break;
                            case 5:
                                displayName = ParcelReader.createString(header, parcel);
                                break;
                            case 6:
                                photoUrl = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                                break;
                            case 7:
                                serverAuthCode = ParcelReader.createString(header, parcel);
                                break;
                            case 8:
                                expirationTime = ParcelReader.readLong(header, parcel);
                                break;
                            case 9:
                                obfuscatedIdentifier = ParcelReader.createString(header, parcel);
                                break;
                            case 10:
                                grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                                break;
                            case 11:
                                givenName = ParcelReader.createString(header, parcel);
                                break;
                            case 12:
                                familyName = ParcelReader.createString(header, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(header, parcel);
                                break;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
                }

                // GoogleSignInOptions keeps versionCode at id 1 and passes ids 1 to 8 in id order.
                // These are followed by the extension map built from id 9 and then logSessionId
                // from id 10. All three booleans default to false.
                case 22: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    ArrayList scopes = null;
                    Account account = null;
                    String serverClientId = null;
                    String hostedDomain = null;
                    String logSessionId = null;

                    int versionCode = 0;
                    boolean idTokenRequested = false;
                    boolean serverAuthRequested = false;
                    boolean forceRefresh = false;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case 1:
                                versionCode = ParcelReader.readInt(header, parcel);
                                break;
                            case 2:
                                scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                                break;
                            case 3:
                                account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                                break;
                            case 4:
                                idTokenRequested = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 5:
                                serverAuthRequested = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 6:
                                forceRefresh = ParcelReader.readBoolean(header, parcel);
                                break;
                            case 7:
                                serverClientId = ParcelReader.createString(header, parcel);
                                break;
                            case 8:
                                hostedDomain = ParcelReader.createString(header, parcel);
                                break;
                            case 9:
                                // The extensions go into the shared list local. They reach the
                                // constructor only through GoogleSignInOptions.extensionMap,
                                // which receives null when id 9 is absent.
                                list = ParcelReader.createTypedList(parcel, header, OptionsExtension.CREATOR);
                                break;
                            case 10:
                                logSessionId = ParcelReader.createString(header, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(header, parcel);
                                break;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthRequested, forceRefresh, serverClientId, hostedDomain, GoogleSignInOptions.extensionMap(list), logSessionId);
                }

                case 23: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    // Unlike the other branches, these two start as non-null strings, so a parcel
                    // without id 4 or id 8 does not hand null to the constructor.
                    String email = "";
                    String userId = "";
                    GoogleSignInAccount googleSignInAccount = null;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        // Only ids 4, 7 and 8 are known here. The constructor order is email (4),
                        // account (7), userId (8).
                        if (c == 4) {
                            email = ParcelReader.createString(header, parcel);
                        } else if (c != 7) {
                            if (c != 8) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                userId = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new SignInAccount(email, googleSignInAccount, userId);
                }

                // AccountEvent passes ids 1 to 6 in id order: an int version, a long timestamp,
                // the account name, two ints and a string of change data.
                case 24: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    long timestamp = 0L;
                    String accountName = null;
                    String changeData = null;
                    int versionCode = 0;
                    int changeType = 0;
                    int eventIndex = 0;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case 1:
                                versionCode = ParcelReader.readInt(header, parcel);
                                break;
                            case 2:
                                timestamp = ParcelReader.readLong(header, parcel);
                                break;
                            case 3:
                                accountName = ParcelReader.createString(header, parcel);
                                break;
                            case 4:
                                changeType = ParcelReader.readInt(header, parcel);
                                break;
                            case 5:
                                eventIndex = ParcelReader.readInt(header, parcel);
                                break;
                            case 6:
                                changeData = ParcelReader.createString(header, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(header, parcel);
                                break;
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new AccountEvent(versionCode, timestamp, accountName, changeType, eventIndex, changeData);
                }

                // AccountEventsRequest reads an int at id 1 into number, sinceIndex at id 2, a
                // string at id 3 into text and an Account at id 4. The constructor takes them in
                // that id order.
                case 25: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    Account account = null;
                    int sinceIndex = 0;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    if (c != 4) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                                    }
                                } else {
                                    text = ParcelReader.createString(header, parcel);
                                }
                            } else {
                                sinceIndex = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            number = ParcelReader.readInt(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new AccountEventsRequest(number, sinceIndex, text, account);
                }

                // AccountEventsResponse reads an int at id 1 into number and a list of
                // AccountEvent objects at id 2 into the shared list local. A parcel without id 2
                // passes a null list.
                case 26: {
                    int end = ParcelReader.validateObjectHeader(parcel);

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                list = ParcelReader.createTypedList(parcel, header, AccountEvent.CREATOR);
                            }
                        } else {
                            number = ParcelReader.readInt(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    return new AccountEventsResponse(number, list);
                }

                // Id 1 is read into number rather than skipped, even though only text reaches the
                // constructor below.
                case 27: {
                    int end = ParcelReader.validateObjectHeader(parcel);

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                text = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            number = ParcelReader.readInt(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    // Scope's public constructor takes only the string (id 2); the version (id 1)
                    // is the served class's own. An absent string stays null.
                    return new Scope(text);
                }

                case 28: {
                    // start must be taken before validateObjectHeader consumes the header.
                    // Resetting to it later lets Status.CREATOR read the whole object, header
                    // included.
                    int start = parcel.dataPosition();
                    int end = ParcelReader.validateObjectHeader(parcel);
                    String message = null;
                    PendingIntent intent = null;
                    com.google.android.gms.common.ConnectionResult connectionResult = null;

                    int statusCode = 0;
                    int versionCode = 0;

                    // The values parsed in this loop are dropped once the position is reset. The
                    // loop only walks the fields up to end and lets ensureAtEnd see where they
                    // stopped.
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                if (c != 3) {
                                    if (c != 4) {
                                        if (c != 1000) {
                                            ParcelReader.skipUnknownField(header, parcel);
                                        } else {
                                            versionCode = ParcelReader.readInt(header, parcel);
                                        }
                                    } else {
                                        connectionResult = (com.google.android.gms.common.ConnectionResult) ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                                    }
                                } else {
                                    intent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                                }
                            } else {
                                message = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            statusCode = ParcelReader.readInt(header, parcel);
                        }
                    }

                    ParcelReader.ensureAtEnd(end, parcel);
                    // No public constructor of Status takes both the intent (3) and the
                    // connectionResult (4), so the served creator reads the checked object again
                    // from its start.
                    parcel.setDataPosition(start);
                    // The parcel's final position is whatever Status.CREATOR leaves, not
                    // necessarily end.
                    return Status.CREATOR.createFromParcel(parcel);
                }

                // Handles every typeId outside 0 to 28, negatives included. It reads an int at id
                // 1 into number and a string at id 2 into text, and passes them in that order to
                // ClientIdentity.
                default: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c = (char) header;
                        if (c != 1) {
                            if (c != 2) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                text = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            number = ParcelReader.readInt(header, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new com.google.android.gms.common.internal.ClientIdentity(number, text);
                }
            }

        }


    /**
     * Returns an array of length i whose element class matches the typeId's branch in
     * createFromParcel, with every element null. A negative i makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (typeId) {
            case 0: return new IdToken[i];
            case 1: return new AuthorizationRequest[i];
            case 2: return new AuthorizationResult[i];
            case 3: return new SignInRequest[i];
            case 4: return new SignInResult[i];
            case 5: return new PhoneNumberHintRequest[i];
            case 6: return new SignInIntentRequest[i];
            case 7: return new IdTokenRequestOptions[i];
            case 8: return new PasskeyJsonOptions[i];
            case 9: return new PasskeyOptions[i];
            case 10: return new PasswordOptions[i];
            case 11: return new SaveAccountLinkingTokenRequest[i];
            case 12: return new AccountLinkingResult[i];
            case 13: return new PasswordSaveRequest[i];
            case 14: return new PasswordSaveResult[i];
            case 15: return new UserCredential[i];
            case 16: return new PasswordEntry[i];
            case 17: return new ProxyRequest[i];
            // This is the app.proxy ConnectionResult imported above, matching case 18.
            case 18: return new ConnectionResult[i];
            case 19: return new OptionsExtension[i];
            case 20: return new SignInConfiguration[i];
            case 21: return new GoogleSignInAccount[i];
            case 22: return new GoogleSignInOptions[i];
            case 23: return new SignInAccount[i];
            case 24: return new AccountEvent[i];
            case 25: return new AccountEventsRequest[i];
            case 26: return new AccountEventsResponse[i];
            case 27: return new Scope[i];
            case 28: return new Status[i];
            // Like createFromParcel's default branch, this covers every typeId outside 0 to 28.
            default: return new com.google.android.gms.common.internal.ClientIdentity[i];
        }
    }
}
