/*
 * Declares an empty relation class with no properties or behavior.
 */
package de.meltaria.database.relations

class LastViewedRecipeRelation
