package mapper

import app.data4.User
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity

// The server's user as the app keeps it.
fun UserEntity.toUserModel() = User(
    userId, accountType, userType, identity, email, agreeType, yearOfBirth, gender, identityHash,
    reportsS3Key, reportsS3Secret, reportsS3BucketName, reportsS3BucketPrefix
)
