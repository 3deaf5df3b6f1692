/*
 * Body shared by the week planner add and delete calls: an id and a date string.
 */
package de.meltaria.network.requests

data class ModifiyWeekPlannerRequest(val id: Int, val date: String)
