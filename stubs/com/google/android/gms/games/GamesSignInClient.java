/* Stand-in for Play Games Services v2 (not available here): the sign-in client, see PlayGames. */
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface GamesSignInClient {
    Task<AuthenticationResult> isAuthenticated();

    Task<AuthenticationResult> signIn();
}
