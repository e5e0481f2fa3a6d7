package app.model

import java.util.UUID
import java.util.regex.Pattern

/**
 * 使用记录报告数据类
 * 用于记录应用在某个时间段的使用情况
 */
data class UsageReport(
    val uid: String,
    /** 应用包名 */
    val packageName: String?,
    /** 应用名称 */
    val appName: String?,
    val startTime: Long?,
    val endTime: Long?,
    /** 是否已发送 */
    val sent: Boolean?
) {

    /**
     * 次要构造函数，uid 由去掉连字符的随机 UUID 生成
     * @param packageName 应用包名
     * @param appName 应用名称
     * @param startTime  开始时间
     * @param endTime  结束时间
     */
    constructor(packageName: String?, appName: String?, startTime: Long?,endTime:Long?) : this(
        Pattern.compile("-").matcher(UUID.randomUUID().toString()).replaceAll(""),
        packageName,
        appName,
        startTime,
        endTime,
        false
    )

    /**
     * Output is labelled LHUsageReport. A uid from the secondary constructor prints as 32
     * characters: the 36-character UUID string minus its four hyphens.
     */
    override fun toString(): String =
        "LHUsageReport(uid=$uid, packageName=$packageName, appName=$appName, startTime=$startTime, endTime=$endTime, sent=$sent)"

}
