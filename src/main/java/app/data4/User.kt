package app.data4

import app.lock.model.AuthProvider
import app.lock.model.LicenseTier

/**
 * A DTO for user information.
 */

data class User(
	     val userId: Long,
	     val accountType: AuthProvider,
	     val userType: LicenseTier,
	     val identity: String,
	     val email: String,
	     val agreeType: String?,
	     val yearOfBirth: Int,
	     val gender: String?,
	     val identityHash: String,
	     val reportsS3Key: String,
	     val reportsS3Secret: String,
	     val reportsS3BucketName: String,
	     val reportsS3BucketPrefix: String?)
