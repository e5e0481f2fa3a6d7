package app.missions.ui

import app.model.Mission
import java.time.LocalDate

/** A day's mission is completed once its day is over with the goal met (today's result may still change). */
fun Mission.isCompleted(): Boolean = isSuccess && LocalDate.parse(date).isBefore(LocalDate.now())
