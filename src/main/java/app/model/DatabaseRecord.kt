package app.model

import app.lock.model.UsageKind

/**
 * 数据库记录
 * @property id 记录ID
 * @property optPkg 操作应用包名
 * @property type 记录类型
 * @property uid 记录UID
 * @property value 记录值
 * @property enable 是否启用
 */
data class DatabaseRecord(
    val id: Int?,
    val optPkg: String?,
    val type: UsageKind,
    val uid: String,
    val value: Int,
    val enable: Boolean,
) {

    // 按 id、type、optPkg、uid、value、enable 的顺序计算
    override fun hashCode(): Int {
        // Null id and null optPkg each add 0; all six fields feed the hash, so records equal under
        // the generated equals always hash alike.
        var result = id?.hashCode() ?: 0
        result = result * 31 + type.hashCode()
        result = result * 31 + (optPkg?.hashCode() ?: 0)
        result = result * 31 + uid.hashCode()
        result = result * 31 + value.hashCode()
        result = result * 31 + enable.hashCode()
        return result
    }

    /**
     * Output is labelled Database, and fields print in the same order the hash uses.
     */
    override fun toString(): String =
        "Database(id=$id, type=$type, optPkg=$optPkg, uid=$uid, value=$value, enable=$enable)"
}
