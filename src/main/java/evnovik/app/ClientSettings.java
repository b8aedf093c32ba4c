/*
 * Holds the settings a service client is built with: an account, base scopes, per-API option
 * scopes, package and session names, and sign-in options. The constructor turns null arguments
 * into empty defaults and computes once the union of the base scopes with every API's option
 * scopes. getScopesFor merges in the scopes of a single API on request. sessionId is the only
 * field that can change after construction. The Builder fills in a subset of the fields and leaves
 * the rest at defaults.
 */
package evnovik.app;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {

    public final Account account;
    /**
     * This is either an empty set or a read-only view of the caller's set.
     */
    public final Set scopes;
    public final View view;
    public final SignInState clientOptions;
    /**
     * Maps each ApiDescriptor to its ApiOptions. The map is stored as given, not wrapped.
     */
    public final Map optionScopes;
    public final int clientId;
    public final String packageName;
    public final String sessionName;
    public final Set allScopes;
    public Integer sessionId;

    public ClientSettings(Account account, Set scopes, Map optionScopes, int clientId, View view, String packageName, String sessionName, SignInState clientOptions, boolean includeRequestAccessToken) {
        this.account = account;
        // The set is wrapped, not copied, so later changes to the caller's set show through this
        // view.
        this.scopes = scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes);
        if (optionScopes == null) optionScopes = Collections.EMPTY_MAP;
        this.optionScopes = optionScopes;
        this.view = view;
        this.clientId = clientId;
        this.packageName = packageName;
        this.sessionName = sessionName;
        this.clientOptions = clientOptions == null ? SignInState.EMPTY : clientOptions;
        // Example: scopes {a} plus option scopes {b} and {a, c} give {a, b, c}. The HashSet drops
        // the duplicate a.
        Set set = new HashSet(this.scopes);
        // Every map value is assumed to be an ApiOptions. A value of another type throws
        // ClassCastException.
        for (ApiOptions options : (Collection<ApiOptions>) optionScopes.values())
            set.addAll(options.scopes);
        this.allScopes = Collections.unmodifiableSet(set);
    }

    public Account getAccount() {
        return account;
    }

    @Deprecated
    public String getAccountName() {
        if (account != null) return account.name;
        return null;
    }

    /**
     * When no account is set, a new placeholder Account is created on each call.
     */
    public Account getAccountOrDefault() {
        if (account != null) return account;
        return new Account("<<default account>>", "com.google");
    }

    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    public Set<Scope> getScopesFor(ApiDescriptor<?> api) {
        ApiOptions options = (ApiOptions) optionScopes.get(api);
        // If the API has no options or no extra scopes, the shared base set is returned. Otherwise
        // a new mutable union comes back, so {a} with {b} gives {a, b}.
        if (options == null || options.scopes.isEmpty()) return scopes;
        Set set = new HashSet(scopes);
        set.addAll(options.scopes);
        return set;
    }

    public String getPackageName() {
        return packageName;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    public final SignInState getClientOptions() {
        return clientOptions;
    }

    public final Integer getSessionId() {
        return sessionId;
    }

    /**
     * This is the only setter. Nothing else in this class reads sessionId.
     */
    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionName() {
        return sessionName;
    }

    /**
     * build passes no option map, client id 0, no view and the empty sign-in options.
     */
    public static final class Builder {

        public Account account;
        public CompactSet scopes;
        public String packageName;
        public String sessionName;
        public final SignInState clientOptions = SignInState.EMPTY;

        public ClientSettings build() {
            return new ClientSettings(account, scopes, null, 0, null, packageName, sessionName, clientOptions, false);
        }

        public Builder setPackageName(String string) {
            this.packageName = string;
            return this;
        }

        public final Builder addScopes(Collection scope) {
            // The set is created only on the first add. If addScopes is never called, build passes
            // null and the settings end up with an empty scope set.
            if (scopes == null) scopes = new CompactSet();
            scopes.addAll(scope);
            return this;
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setSessionName(String string) {
            this.sessionName = string;
            return this;
        }

    }

}
