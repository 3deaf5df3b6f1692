package de.meltaria.network.responses.parts
