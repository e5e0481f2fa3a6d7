package app.database.adapters

/** DAO of the mission reports; its queries are run by MissionReportSource. */
interface DaoContract
