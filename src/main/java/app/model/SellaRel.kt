package app.model

import app.lock.model.IconType

/**
 * 上锁配置模型
 * 用于定义一组上锁基本配置
 * @property id 记录ID
 * @property name 配置名称
 * @property permittedApps 允许访问的应用列表
 * @property exitPenalty 退出惩罚
 * @property exitPenaltyValue 退出惩罚值
 * @property stopNotifications 停止通知
 * @property autoBlockCalls 自动阻止来电
 * @property userAttemptToInvokeBlock 用户尝试调出阻止应用
 * @property autoReplyToCaller 自动回复来电者
 * @property autoReplyMessage 自动回复消息
 * @property permittedContacts 允许的联系人列表
 * @property allowEditPermittedApps 允许编辑允许的应用列表
 * @property icon 图标
 * @property isDefault 是否为默认配置
 */
data class SellaRel(
    val id: Long?,
    val name: String,
    val permittedApps: Set<String>,
    val exitPenalty: Boolean,
    val exitPenaltyValue: Long,
    val stopNotifications: Boolean,
    val autoBlockCalls: Boolean,
    val userAttemptToInvokeBlock: Boolean,
    val autoReplyToCaller: Boolean,
    val autoReplyMessage: String?,
    val permittedContacts: Set<String>?,
    val allowEditPermittedApps: Boolean,
    val icon: IconType,
    val isDefault: Boolean
) {

    /**
     * Output is labelled LockProfilesV2 and prints both sets in full, so long app or contact lists
     * give long strings. A null permittedContacts prints as null, which is distinct from an empty
     * set; autoReplyMessage likewise prints null when absent.
     */
    override fun toString(): String =
        "LockProfilesV2(id=$id, name=$name, permittedApps=$permittedApps, exitPenalty=$exitPenalty" +
            ", exitPenaltyValue=$exitPenaltyValue, stopNotifications=$stopNotifications, autoBlockCalls=$autoBlockCalls" +
            ", userAttemptToInvokeBlock=$userAttemptToInvokeBlock, autoReplyToCaller=$autoReplyToCaller, autoReplyMessage=$autoReplyMessage" +
            ", permittedContacts=$permittedContacts, allowEditPermittedApps=$allowEditPermittedApps, icon=$icon, isDefault=$isDefault" +
            ")"
}
