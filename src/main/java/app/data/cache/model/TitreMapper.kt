/*
 * Maps a network section and one of its tags to a SectionTag entity, giving one row per section
 * and tag pair.
 */
package app.data.cache.model

import com.telsanex.elisa.data.network.model.NetworkTag
import com.telsanex.elisa.data.network.model.NetworkTitre
import io.requery.Persistable

typealias SectionTagEntity = TitreMapper

interface TitreMapper : Persistable {
    val idValue: String
    val sectionTitleValue: String?

    companion object {
        fun fromTitre(titre: NetworkTitre, tag: NetworkTag): TitreMapper {
            val sectionTag = SectionTag()
            // The id joins the section uuid and the tag id with a semicolon, so uuid "s1" and tag
            // 7 give "s1;7". Use buildId wherever the same key must be computed.
            sectionTag.proxy[SectionTag.idField] = buildId(titre.uuid, tag.id.toString())
            sectionTag.proxy[SectionTag.sectionIdField] = titre.uuid
            sectionTag.proxy[SectionTag.sectionTitleField] = titre.name
            sectionTag.proxy[SectionTag.tagIdField] = tag.id.toString()
            sectionTag.proxy[SectionTag.tagTitleField] = tag.label
            sectionTag.proxy[SectionTag.positionField] = titre.position
            // New rows always start visible on home.
            sectionTag.proxy[SectionTag.hiddenOnHomeField] = false
            return sectionTag
        }

        fun buildId(titreId: String, tagId: String) = "$titreId;$tagId"
    }

}
