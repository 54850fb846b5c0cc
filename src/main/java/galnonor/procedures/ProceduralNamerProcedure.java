/*
 * Names an entity with a first name drawn at random from a fixed list, replacing any custom name
 * it already had. execute returns at once on null and otherwise sets a literal text name built
 * from getFirstName. The list and the random generator are static, so all calls for all entities
 * share them. Names may repeat, because each pick is independent of earlier ones.
 */
package galnonor.procedures;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ProceduralNamerProcedure {
	/**
	 * One generator, created when the class loads, serves every call, rather than a new
	 * RandomSource per call as the other procedures do.
	 */
	private static final Random RANDOM = new Random();
	/**
	 * Every entry is equally likely to be picked, and a name listed twice would come up twice as
	 * often. Adding or removing names needs no other change, since the pick is bounded by the
	 * array's length.
	 */
	public static final String[] firstNames = { "Adalbert", "Adalhard", "Adalwin", "Adelard", "Adelbert", "Adelhard", "Ademar", "Aelfric", "Aelred", "Aethelbald", "Aethelred", "Aethelstan",
			"Agilbert", "Alaric", "Alban", "Alboin", "Aldhelm", "Aldred", "Aldwin", "Alfgar", "Alfred", "Almar", "Alwin", "Ambrosius", "Anselm", "Ansfrid", "Arend", "Aribert", "Arn", "Arnald",
			"Arnfast", "Arnold", "Arno", "Arne", "Arvid", "Asbjorn", "Asger", "Asmund", "Athanasius", "Augustin", "Baldemar", "Baldric", "Balduin", "Balthasar", "Bardo", "Barnard",
			"Bartholomeus", "Bastian", "Benedict", "Berengar", "Berend", "Bernard", "Berthold", "Bertin", "Bertram", "Bjoern", "Bohemond", "Bonifatius", "Bram", "Bruno", "Burkhard", "Cadoc",
			"Caius", "Carloman", "Caspar", "Charles", "Christian", "Christoph", "Clovis", "Conrad", "Crispin", "Cuthbert", "Dagobert", "Damian", "Daniel", "Diederik", "Dietmar", "Dietrich",
			"Dirk", "Drogo", "Eadbert", "Eadgar", "Eadric", "Eadwig", "Eadward", "Ealdred", "Eberhard", "Eckhard", "Edgar", "Edmund", "Edric", "Edward", "Egbert", "Einhard", "Elric",
			"Engelbert", "Engelram", "Enguerrand", "Erhard", "Erik", "Erland", "Erwin", "Ethelbert", "Ethelwold", "Eustace", "Ewald", "Fabian", "Felix", "Folke", "Fortunatus", "Franciscus",
			"Franz", "Frederik", "Fridolin", "Friedrich", "Fulbert", "Fulke", "Garrett", "Gaspar", "Gebhard", "Geoffrey", "Gerald", "Gerard", "Gereon", "Gerlac", "Gero", "Gilbert", "Giselher",
			"Gislebert", "Godfrey", "Godric", "Goswin", "Gotthard", "Gottfried", "Gratian", "Gregorius", "Grimwald", "Gundahar", "Gunther", "Hadrian", "Hagen", "Haimo", "Hans", "Harald",
			"Hardwin", "Hartmann", "Hartmut", "Heimirich", "Heinrich", "Helmar", "Helmut", "Henricus", "Herbert", "Heribert", "Herman", "Herward", "Hilduin", "Hildebrand", "Hildebert",
			"Hildegund", "Hrodgar", "Hubert", "Hugh", "Humbert", "Hunfrid", "Ingram", "Ingolf", "Ingwald", "Isenbert", "Isenbrand", "Ivo", "Jacobus", "Jan", "Jasper", "Johann", "Justus", "Kaspar",
			"Konrad", "Kuno", "Lambert", "Lancelin", "Laurentius", "Leofric", "Leofwin", "Leopold", "Liutbert", "Liutger", "Liutprand", "Lodwig", "Lorenz", "Lothar", "Louis", "Ludolf", "Ludwig",
			"Magnus", "Manfred", "Markus", "Martin", "Matthias", "Mauricius", "Meinhard", "Meinrad", "Nikolaus", "Norbert", "Odilo", "Odo", "Odwin", "Oger", "Olaf", "Orbert", "Orthelius", "Osbert",
			"Osborn", "Osric", "Osmund", "Otger", "Otmar", "Otto", "Paulus", "Peter", "Petrus", "Rainald", "Raimund", "Ralph", "Randolf", "Ranulf", "Reginald", "Reinbert", "Reinhold", "Reinhard",
			"Rembert", "Richard", "Robert", "Roderick", "Rodolf", "Roland", "Roric", "Rudiger", "Rudolf", "Rupert", "Sagar", "Siegbert", "Siegfried", "Sigmund", "Sigurd", "Simon", "Stefan", "Swerting",
			"Sylvester", "Tassilo", "Thaddeus", "Theobald", "Theoderic", "Theodoric", "Theodulf", "Theophilus", "Thierry", "Thomas", "Thrain", "Thurstan", "Tielo", "Tielman", "Tilman", "Tobias",
			"Torald", "Torben", "Torvald", "Tristan", "Ulrich", "Urban", "Valdemar", "Valentin", "Valerius", "Volker", "Volrad", "Waldemar", "Waldo", "Walter", "Warin", "Warren", "Werner", "Wido",
			"Wieland", "Wilhelm", "Willibald", "Wilmar", "Winfred", "Wipert", "Wolfram", "Wulfgar", "Wulfram", "Wulfric", "Wymond", "Yvo", "Zacharias" };

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Component.literal shows the name exactly as written, with no translation lookup.
		entity.setCustomName(Component.literal(getFirstName()));
	}

	/**
	 * nextInt(length) yields an index from 0 to length - 1, so the pick always lands inside the
	 * array; an empty array would make nextInt throw.
	 */
	private static String getFirstName() {
		return firstNames[RANDOM.nextInt(firstNames.length)];
	}
}
