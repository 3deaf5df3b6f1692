package at.privirio.meltaria.ui.filter

// A single shared instance of the `FacetsMap` class is kept in the companion.
class FacetsMap : HashMap<String, ArrayList<Term>>() {

    /**
     * Adds a term to the list of the given facet. If no list exists for the
     * facet, a new one is created.
     *
     * @param facet
     * @param term
     */
    fun addTerm(facet: String, term: Term) {
        // The list is created on first use of a facet.
        if (this[facet] == null)
            this[facet] = ArrayList<Term>()
        this[facet]!!.add(term)
    }

    /**
     * Returns a list with terms for a given map key.
     *
     * @param key
     * @return List of terms
     */
    fun getTerms(key: String): ArrayList<Term> {
        // A missing key yields a new list that is not stored, so changes to it are lost.
        return this.get(key) ?: ArrayList<Term>()
    }

    fun getTermsMap(key: String): HashMap<String, Term> {
        val terms = HashMap<String, Term>()
        for (term in getTerms(key)) {
            // Duplicate filter names overwrite; the last term wins.
            terms.put(term.filter, term)
        }
        return terms
    }

    fun getTermsTIDMap(key:  String): HashMap<String, Term> {
        val terms = HashMap<String, Term>()
        for (term in getTerms(key)) {
            // Terms without a tid all share key "0", so only the last one is kept.
            terms.put(""+term.tid, term)
        }
        return terms
    }

    fun clearNotChecked(key: String) {
        getTerms(key).removeAll { !it.checked }
    }

    companion object {
        // Shared instance of `FacetsMap`.
        @JvmField var instance: FacetsMap? = null

        private val serialVersionUID = 1L
        /**
         * Lazily created and not synchronized.
         */
        fun getInstance(): FacetsMap {
            if (instance == null) {
                instance = FacetsMap()
            }
            return instance!!
        }

        /**
         * Holders of the old instance keep the old map.
         */
        fun reset() {
            instance = FacetsMap()
        }
    }
}
