package app.ui.compose2

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** AnimationState 인스턴스를 값과 함께 저장하기 위한 데이터 컨테이너 */
class AnimationStateHolder(val value: Float?, val currentAnimationState: AnimationState<Float, AnimationVector1D>)
