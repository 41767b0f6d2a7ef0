/*
 * Pairs an installation id with its auth token, either may be null, and toString prints both.
 */
package app.installation

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=" + this.fid + ", authToken=" + this.authToken + ')'
    }
}
