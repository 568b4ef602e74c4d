-- The database that Garlavia fills and Galdalor queries.
-- Every table has an auto-increment ID; the columns are named as the programs' statements name them.

CREATE TABLE corpora (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  CorpusName VARCHAR(255) NOT NULL,
  YearBegin INT,
  YearEnd INT
);

CREATE TABLE suffixmorpheme (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  SuffixMorpheme VARCHAR(255) NOT NULL
);

CREATE TABLE suffix (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  SuffixMorphemeID INT,
  Suffix VARCHAR(255) NOT NULL
);

CREATE TABLE suffixposition (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  Suffix1ID INT,
  Suffix2ID INT,
  Suffix3ID INT,
  Suffix4ID INT,
  Suffix5ID INT
);

CREATE TABLE prefixmorpheme (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  PrefixMorpheme VARCHAR(255) NOT NULL
);

CREATE TABLE prefix (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  PrefixMorphemeID INT,
  Prefix VARCHAR(255) NOT NULL
);

CREATE TABLE prefixposition (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  Prefix1ID INT,
  Prefix2ID INT,
  Prefix3ID INT
);

CREATE TABLE inflmorpheme (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  inflection VARCHAR(255) NOT NULL
);

CREATE TABLE inflection (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  inflMorphemeID INT,
  Inflection VARCHAR(255) NOT NULL
);

CREATE TABLE word (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  SuffixPositionID INT,
  PrefixPositionID INT,
  InflectionID INT,
  Word VARCHAR(255) NOT NULL,
  POS VARCHAR(50) NOT NULL,
  root VARCHAR(255)
);

CREATE TABLE occurrences (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  WordID INT,
  CorporaID INT,
  Occurrence INT
);

CREATE TABLE head (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  head VARCHAR(50) NOT NULL
);

CREATE TABLE types (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  type VARCHAR(50) NOT NULL
);

CREATE TABLE compound (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  Word1ID INT,
  Word2ID INT,
  Word3ID INT,
  Word4ID INT,
  Word5ID INT,
  typeID INT,
  headID INT,
  compound VARCHAR(255) NOT NULL,
  pos VARCHAR(50) NOT NULL
);

CREATE TABLE occurrenceCompound (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  CompoundID INT,
  CorpusID INT,
  Occurrence INT
);

-- The empty allomorphs with their empty morphemes fill unused affix slots, and word row 1 is the
-- empty word that unused compound parts point at.
INSERT INTO suffixmorpheme (ID, SuffixMorpheme) VALUES (1, '');
INSERT INTO suffix (ID, SuffixMorphemeID, Suffix) VALUES (1, 1, '');
INSERT INTO prefixmorpheme (ID, PrefixMorpheme) VALUES (1, '');
INSERT INTO prefix (ID, PrefixMorphemeID, Prefix) VALUES (1, 1, '');
INSERT INTO inflmorpheme (ID, inflection) VALUES (1, '');
INSERT INTO inflection (ID, inflMorphemeID, Inflection) VALUES (1, 1, '');
INSERT INTO word (ID, Word, POS, root) VALUES (1, '', '', '');
