// Stand-in for Google Play services' Google+ entry point (Plus.API, PeopleApi, AccountApi). The signed-in
// person is the run's Google account (system properties stubs.google.name / stubs.google.email / stubs.google.id),
// available while the GoogleApiClient stand-in is connected.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

/**
 * The person and account name come from the run's system properties rather than Google's servers,
 * and the person's image URL is always empty; clearDefaultAccount here also disconnects the
 * client, which the SDK leaves to the caller.
 */
public final class Plus {

    public static final Api<PlusOptions> API = new Api<PlusOptions>();
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static final class PlusOptions implements Api.ApiOptions.HasOptions {

        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    public static final class People {

        private People() {
        }

        public Person getCurrentPerson(GoogleApiClient client) {
            if (!client.isConnected()) {
                return null;
            }
            final String name = System.getProperty("stubs.google.name", "");
            final String id = System.getProperty("stubs.google.id", "");
            return new Person() {
                @Override
                public String getDisplayName() {
                    return name;
                }

                @Override
                public Person.Image getImage() {
                    return new Person.Image() {
                        @Override
                        public String getUrl() {
                            return "";
                        }
                    };
                }

                @Override
                public String getId() {
                    return id;
                }
            };
        }
    }

    public static final class Account {

        private Account() {
        }

        public String getAccountName(GoogleApiClient client) {
            return client.isConnected() ? System.getProperty("stubs.google.email", "") : null;
        }

        public void clearDefaultAccount(GoogleApiClient client) {
            GoogleApiClient.clearChosenAccount();
            client.disconnect();
        }
    }
}
