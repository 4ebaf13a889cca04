package unnamed;

import java.util.List;

import ua.solmemex.reedit.db.objects.PrebuiltTemplate;
import ua.solmemex.reedit.db.objects.core.AttributeDatabase;
import ua.solmemex.reedit.db.objects.core.EditorUi;

/**
 * The bundled data the app reads: the prebuilt templates, the editor's categories and the
 * attribute descriptions.
 */
public final class Database {
    public final List<PrebuiltTemplate> prebuiltTemplates;
    public final EditorUi editorUi;
    public final AttributeDatabase attributes;

    /**
     * Built by SRJsonDB.load in SRApplication.onCreate and reached through SRApplication.db.
     */
    public Database(List<PrebuiltTemplate> prebuiltTemplates, EditorUi editorUi, AttributeDatabase attributes) {
        this.prebuiltTemplates = prebuiltTemplates;
        this.editorUi = editorUi;
        this.attributes = attributes;
    }
}
