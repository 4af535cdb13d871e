/*
 * Only the pair "demo"/"demo" is accepted, giving a user whose display name is "User demo"; any
 * other pair, null included, gives null.
 */
package web;

import org.selralio.brownie.core.user.IUser;
import org.selralio.brownie.core.user.IUserCertifier;

/**
 * Lets in the user "demo" with the password "demo".
 */
public class DemoCertifier implements IUserCertifier {

    public IUser certify(final String userId, String password) {
        if (!"demo".equals(userId) || !"demo".equals(password)) {
            return null;
        }
        return new IUser() {
            public String getDisplayName() {
                return "User " + userId;
            }
        };
    }
}
