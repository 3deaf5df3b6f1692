package de.meltaria.database.entities
